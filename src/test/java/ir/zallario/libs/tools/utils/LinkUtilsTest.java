/*
 * Tests that LinkUtils.open sends a view intent for the parsed link.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LinkUtilsTest {

	@Test
	public void webAndMailLinksOpenInAnotherAppFromANonActivityContext() {
		final Application application = RuntimeEnvironment.getApplication();
		for (final String link : new String[] { "http://developer.example", "mailto:info@developer.example" }) {
			LinkUtils.open(application, link);
			// The intent is taken off the queue, so each pass of the loop checks only its own
			// link.
			final Intent intent = shadowOf(application).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals(Uri.parse(link), intent.getData());
		}
	}
}
