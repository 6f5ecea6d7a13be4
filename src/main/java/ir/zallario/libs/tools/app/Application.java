/*
 * Base application with the same toast and start helpers as the activity base, all routed through
 * getContext(). Activities it starts get FLAG_ACTIVITY_NEW_TASK, while services are started
 * without extra flags.
 */
package ir.zallario.libs.tools.app;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public abstract class Application<T extends Application<?>> extends android.app.Application {
	/** Methods */
	public final T getApplication() {
		return (T) this;
	}

	public Context getContext() {
		return Application.this;
	}

	public void toast(final String text, final int length) {
		Toast.makeText(getContext(), text, length).show();
	}

	public void toast(final String text, final boolean longLength) {
		toast(text, longLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}

	public void toast(final String text) {
		// A toast without an explicit length goes through toast(text, false), which maps to
		// Toast.LENGTH_SHORT.
		toast(text, false);
	}

	/**
	 * Outside an Activity, Android starts an activity only in a new task.
	 */
	public void startActivity(final Class<?> activityClass) {
		getContext().startActivity(new Intent(getContext(), activityClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public void startActivity(final String activityClass) {
		try {
			// If Class.forName cannot resolve the name, this only prints the stack trace; nothing
			// starts and no exception reaches the caller.
			startActivity(Class.forName(activityClass));
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	public void startService(final Class<?> serviceClass) {
		getContext().startService(new Intent(getContext(), serviceClass));
	}

	public void startService(final String serviceClass) {
		try {
			startService(Class.forName(serviceClass));
		} catch (final ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

}
