/*
 * Tests NetworkUtils.isOnline against the active network that the shadow ConnectivityManager
 * reports.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilsTest {

	/**
	 * Builds Wi-Fi network info that is always available. Only the state and the connected flag
	 * vary between the cases.
	 */
	private static NetworkInfo network(final NetworkInfo.DetailedState state, final boolean connected) {
		return ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, connected);
	}

	@Test
	public void onlineOnlyWithAConnectedNetwork() {
		final Context context = RuntimeEnvironment.getApplication();
		final ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.DetailedState.CONNECTED, true));
		assertTrue(NetworkUtils.isOnline(context));
		// Available but not connected counts as offline.
		shadowOf(manager).setActiveNetworkInfo(network(NetworkInfo.DetailedState.DISCONNECTED, false));
		assertFalse(NetworkUtils.isOnline(context));
		// With no active network, and with a null context below, the answer is false rather than
		// an exception.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertFalse(NetworkUtils.isOnline(context));
		assertFalse(NetworkUtils.isOnline(null));
	}
}
