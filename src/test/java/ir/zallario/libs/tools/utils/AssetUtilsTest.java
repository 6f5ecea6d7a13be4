/*
 * Tests the static asset cache in AssetUtils. A typeface loaded by path can be fetched again by
 * its class. It is gone after it is unloaded. The cache is static and outlives a single test, so
 * each test unloads what it loads, or loads nothing.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetUtilsTest {
	private static final String FONT = "fonts/cando.ttf";

	@Test
	public void typefacesLoadFromAssetsAndComeBackByClass() {
		final Context context = RuntimeEnvironment.getApplication();
		assertTrue(AssetUtils.load(context, Typeface.class, FONT));
		assertTrue(AssetUtils.isLoaded(FONT));
		assertNotNull(AssetUtils.get(Typeface.class, FONT));
		// A lookup with the wrong class gives null, even though something is loaded under the
		// path.
		assertNull(AssetUtils.get(String.class, FONT));

		AssetUtils.unload(FONT);
		assertFalse(AssetUtils.isLoaded(FONT));
		assertNull(AssetUtils.get(Typeface.class, FONT));
	}

	@Test
	public void missingAssetsUnknownTypesAndNullsLoadNothing() {
		final Context context = RuntimeEnvironment.getApplication();
		assertFalse(AssetUtils.load(context, Typeface.class, "fonts/missing.ttf"));
		// String is not a type that load can build, so load fails even for an asset that exists.
		assertFalse(AssetUtils.load(context, String.class, FONT));
		assertFalse(AssetUtils.load(null, Typeface.class, FONT));
		assertFalse(AssetUtils.isLoaded("fonts/missing.ttf"));
	}
}
