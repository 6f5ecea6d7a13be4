package ir.zallario.libs.tools.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class LinkUtils {
	private LinkUtils() {
	}

	/**
	 * Opens a web or mailto link in another app. The new-task flag lets a context that is not an
	 * Activity (a dialog's, a view's, the application) start it too.
	 */
	public static void open(final Context context, final String link) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
