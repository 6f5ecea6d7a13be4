/*
 * Tells whether the device has a connected active network by going from Context to
 * ConnectivityManager to the active NetworkInfo. Each step returns null on null input or on any
 * thrown error, so isOnline answers false rather than failing whenever the chain breaks.
 */
package ir.zallario.libs.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtils {
	private NetworkUtils() {
	}

	private static ConnectivityManager getConnectivityManager(Context context) {
		ConnectivityManager result = null;
		if (context != null)
			try {
				result = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			} catch (Throwable e) {
				e.printStackTrace();
			}
		return result;
	}

	private static NetworkInfo getActiveNetworkInfo(ConnectivityManager cm) {
		NetworkInfo result = null;
		if (cm != null)
			try {
				result = cm.getActiveNetworkInfo();
			} catch (Throwable e) {
				e.printStackTrace();
			}
		return result;
	}

	public static boolean isOnline(Context context) {
		ConnectivityManager cm = getConnectivityManager(context);
		NetworkInfo ni = getActiveNetworkInfo(cm);
		return ni == null ? false : ni.isConnected();
	}
}
