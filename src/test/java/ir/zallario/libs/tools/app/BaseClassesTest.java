/*
 * Checks that four kinds of app component share start and toast helpers: the app's MainActivity, a
 * plain Activity subclass, the app's Application, and a plain Service subclass. Each component
 * first has to return itself from its own getter. The helpers are then run on it through
 * reflection. Starts are read back from Robolectric's queue of started intents, and toasts from
 * its record of the latest toast.
 */
package ir.zallario.libs.tools.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.IBinder;

import ir.zallario.privates.hamayeshevfe.activity.MainActivity;
import ir.zallario.privates.hamayeshevfe.activity.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseClassesTest {

	/**
	 * The type argument is the class itself, as the generic base expects.
	 */
	public static class PlainActivity extends Activity<PlainActivity> {
	}

	public static class PlainService extends Service<PlainService> {
		/**
		 * The test only starts this service and never binds to it, so null is enough.
		 */
		@Override
		public IBinder onBind(final Intent intent) {
			return null;
		}
	}

	/**
	 * Calls the base class's start and toast helpers, which the four classes share by name.
	 */
	private static void startsByClassAndNameAndToasts(final Object base) throws Exception {
		final ShadowApplication shadow = shadowOf(RuntimeEnvironment.getApplication());
		final Class<?> type = base.getClass();
		type.getMethod("startActivity", Class.class).invoke(base, NewsActivity.class);
		// getNextStartedActivity takes the intent off the queue. Each check therefore sees only
		// the start just made, and a null afterwards means nothing was queued.
		assertEquals(NewsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		type.getMethod("startActivity", String.class).invoke(base, MainActivity.class.getName());
		assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// A class name that does not resolve must start nothing and must not throw.
		type.getMethod("startActivity", String.class).invoke(base, "no.such.Activity");
		assertNull(shadow.getNextStartedActivity());

		type.getMethod("startService", Class.class).invoke(base, PlainService.class);
		assertEquals(PlainService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		type.getMethod("startService", String.class).invoke(base, PlainService.class.getName());
		assertEquals(PlainService.class.getName(), shadow.getNextStartedService().getComponent().getClassName());
		type.getMethod("startService", String.class).invoke(base, "no.such.Service");
		assertNull(shadow.getNextStartedService());

		type.getMethod("toast", String.class).invoke(base, type.getName());
		assertEquals(type.getName(), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyBaseClassStartsByClassAndByNameAndToasts() throws Exception {
		final MainActivity fragmentActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertSame(fragmentActivity, fragmentActivity.getActivity());
		startsByClassAndNameAndToasts(fragmentActivity);

		final PlainActivity activity = Robolectric.buildActivity(PlainActivity.class).setup().get();
		assertSame(activity, activity.getActivity());
		startsByClassAndNameAndToasts(activity);

		// The cast works only because the test runs with the app's own Application class as its
		// application.
		final ir.zallario.privates.hamayeshevfe.app.Application application = (ir.zallario.privates.hamayeshevfe.app.Application) RuntimeEnvironment
				.getApplication();
		assertSame(application, application.getApplication());
		startsByClassAndNameAndToasts(application);

		final PlainService service = Robolectric.buildService(PlainService.class).create().get();
		assertSame(service, service.getService());
		startsByClassAndNameAndToasts(service);
	}
}
