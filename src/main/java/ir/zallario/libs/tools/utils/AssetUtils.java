/*
 * Keeps a process-wide cache of objects built from app assets, keyed by asset path, which load
 * fills, get reads and unload clears. Only Typeface is built, so load with any other class returns
 * false and leaves no entry.
 */
package ir.zallario.libs.tools.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public final class AssetUtils {

	public static enum Type {
		Typeface
	}

	private final static Map<String, Object> data = new HashMap<String, Object>();

	private AssetUtils() {
	}

	public static boolean isLoaded(final String address) {
		return data.containsKey(address) && (data.get(address) != null);
	}

	public static <T> boolean load(final Context context, final Class<T> cls, final String address) {
		boolean ret = false;
		if ((context != null) && (cls != null) && (address != null)) {
			// Any old entry is dropped first, so a failed reload leaves the path unloaded rather
			// than stale.
			AssetUtils.unload(address);
			if (Typeface.class.equals(cls)) {
				try {
					final Typeface typeface = Typeface.createFromAsset(context.getAssets(), address);
					if (typeface != null) {
						data.put(address, typeface);
						ret = true;
					}
				} catch (Throwable t) {
					ret = false;
					t.printStackTrace();
				}
			}
		}
		return ret;
	}

	public static void unload(final String address) {
		if (address != null) {
			data.remove(address);
		}
	}

	public static <T> T get(final Class<T> cls, final String address) {
		T ret = null;
		if (cls != null) {
			final Object obj = data.get(address);
			if (obj != null) {
				// The class must match exactly, so asking for a subclass or for another type
				// stored at the same path yields null.
				ret = !obj.getClass().equals(cls) ? null : (T) obj;
			}
		}
		return ret;
	}

}
