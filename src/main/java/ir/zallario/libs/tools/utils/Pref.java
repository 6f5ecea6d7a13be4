/*
 * Hands out the default SharedPreferences for a context, or null for a null context, so callers
 * must check the result.
 */
package ir.zallario.libs.tools.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class Pref {
	private Pref() {
	}

	public static SharedPreferences getSharedPreferences(Context context) {
		return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
	}
}
