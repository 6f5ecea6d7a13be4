/*
 * Support-library counterpart of the activity base, with the same toast and start helpers. Its
 * onCreate hides the window title unless the two-argument form is called with true.
 */
package ir.zallario.libs.tools.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

public abstract class FragmentActivity<T extends FragmentActivity<?>> extends android.support.v4.app.FragmentActivity {
	/** Methods */
	public final T getActivity() {
		// Returns this typed as the subclass named in T, so chained helper calls keep the concrete
		// type.
		return (T) this;
	}

	public Context getContext() {
		return FragmentActivity.this;
	}

	public void toast(final String text, final int length) {
		Toast.makeText(getContext(), text, length).show();
	}

	public void toast(final String text, final boolean longLength) {
		toast(text, longLength ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
	}

	public void toast(final String text) {
		toast(text, false);
	}

	public void startActivity(final Class<?> activityClass) {
		// No new-task flag is added here, because the call comes from an activity context.
		getContext().startActivity(new Intent(getContext(), activityClass));
	}

	public void startActivity(final String activityClass) {
		try {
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
	public void onCreate(final Bundle savedInstanceState) {
		onCreate(savedInstanceState, false);
	}

	public void onCreate(final Bundle savedInstanceState, final boolean haveTitle) {
		super.onCreate(savedInstanceState);
		// This comes after super.onCreate but before any content view, which Android needs for
		// window features to take effect.
		if (!haveTitle)
			requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
}
