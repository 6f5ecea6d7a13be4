/*
 * Drives the main screen. One test walks the root layout, clicks every MainButtonView and collects
 * the class names of the activities they start. The other saves the only control with row3 hidden,
 * then shown, and checks that the row's visibility follows it on resume as well as on create.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import ir.zallario.libs.tools.widgets.MainButtonView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.db.Control;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Depth-first walk: each MainButtonView is clicked and its intent is popped at once, so every
	 * click is paired with the activity it started; views that are neither a button nor a group
	 * are skipped.
	 */
	private static void clickMainButtons(final View view, final Set<String> started) {
		if (view instanceof MainButtonView) {
			view.performClick();
			started.add(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent()
					.getClassName());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				clickMainButtons(((ViewGroup) view).getChildAt(i), started);
			}
		}
	}

	@Test
	public void eachOfTheSixButtonsOpensItsScreen() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		final Set<String> started = new HashSet<String>();
		clickMainButtons(activity.findViewById(R.id.base), started);
		// A set ignores button order but collapses duplicates, so six distinct screens must be
		// reached.
		assertEquals(new HashSet<String>(Arrays.asList(ArchiveActivity.class.getName(),
				NewsActivity.class.getName(), HamayeshRegisterActivity.class.getName(),
				ProgramActivity.class.getName(), HamayeshConnectActivity.class.getName(),
				HamayeshAboutActivity.class.getName())), started);
	}

	@Test
	public void row3FollowsTheLastDownloadedControl() {
		// newLastControl deletes all controls first, so this one is the only control and thus the
		// last downloaded one.
		final Control control = TestData.newLastControl();
		control.setRow3Visible(false);
		control.save();
		final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(View.GONE, controller.get().findViewById(R.id.row3).getVisibility());

		control.setRow3Visible(true);
		control.save();
		// pause then resume reruns onResume without recreating the activity, so VISIBLE here
		// proves the row is refreshed from the newly saved control at that point.
		controller.pause().resume();
		assertEquals(View.VISIBLE, controller.get().findViewById(R.id.row3).getVisibility());
	}
}
