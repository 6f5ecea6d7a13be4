/*
 * Tests that Pref gives the app's default shared preferences, and null for a null context.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefTest {

	@Test
	public void givesTheDefaultPreferencesAndNullForNoContext() {
		final Context context = RuntimeEnvironment.getApplication();
		// The value is written through Pref and read back through PreferenceManager, which shows
		// the two use the same file.
		Pref.getSharedPreferences(context).edit().putString("key", "value").commit();
		assertEquals("value", PreferenceManager.getDefaultSharedPreferences(context).getString("key", null));
		assertNull(Pref.getSharedPreferences(null));
	}
}
