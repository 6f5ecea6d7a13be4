/*
 * Checks what the manifest's Application does when Robolectric creates it for each test: it sets
 * the default font of both auto widgets, opens the database so that both tables can be queried,
 * and shows the toast of the start-up sync. It also checks that an uncaught exception on another
 * thread is logged as an error under the CrashReporter tag, together with the app id key, the
 * device code and the exception message.
 */
package ir.zallario.privates.hamayeshevfe.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import ir.zallario.libs.tools.widgets.AutoEditText;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.DeviceUtiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void startUpSetsFontsOpensTheDatabaseAndSyncs() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		assertEquals(Application.FONT, AutoTextView.defaultTypefaceAddress);
		assertEquals(Application.FONT, AutoEditText.defaultTypefaceAddress);
		// Both tables exist: a query on each runs.
		Control.getAll();
		Feed.getAll();
		// The start-up sync's toast text must match this exact string.
		assertEquals("درحال به روز رسانی", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void crashOnAThreadIsReportedWithTheDeviceCode() throws InterruptedException {
		final Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				throw new IllegalStateException("crash for the report");
			}
		});
		thread.start();
		// join makes sure the dying thread's uncaught-exception handling has run before the log is
		// read.
		thread.join();

		final String user = "user: " + DeviceUtiles.getDeviceCode(RuntimeEnvironment.getApplication());
		boolean reported = false;
		for (final ShadowLog.LogItem item : ShadowLog.getLogsForTag("CrashReporter")) {
			// The results are ORed over every log item, so a single matching error line is enough.
			reported |= item.type == Log.ERROR && item.msg.contains("CRASH_REPORTER_APP_ID")
					&& item.msg.contains(user) && item.msg.contains("crash for the report");
		}
		assertTrue(reported);
	}
}
