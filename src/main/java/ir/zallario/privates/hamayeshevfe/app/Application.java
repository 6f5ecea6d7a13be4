/*
 * Sets up app-wide state when the process starts. It makes the auto text widgets use the bundled
 * font and sets a Persian (Iran) default locale. It registers a crash reporter that stamps each
 * outgoing report with the device code. It then creates the shared database helper and starts the
 * background control download and the feed sync.
 */
package ir.zallario.privates.hamayeshevfe.app;

import com.ada.cando.crash.CrashEventArgs;
import com.ada.cando.crash.CrashListener;
import com.ada.cando.crash.CrashReporter;

import ir.zallario.libs.tools.widgets.AutoEditText;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.utils.DeviceUtiles;

import java.util.Locale;

public final class Application extends ir.zallario.libs.tools.app.Application<Application>
{
	public static final String FONT = "fonts/cando.ttf";

	@Override
	public void onCreate()
	{
		super.onCreate();

		AutoTextView.defaultTypefaceAddress = FONT;
		AutoEditText.defaultTypefaceAddress = FONT;
		Locale.setDefault(new Locale("fa", "IR"));

		// A failure while setting up the crash reporter is only printed, so the database and sync
		// steps below still run.
		try
		{
			CrashReporter.getInstance().init(this, "CRASH_REPORTER_APP_ID");
			CrashReporter.getInstance().setCrashListener(new CrashListener()
			{
				@Override
				public void onSending(CrashEventArgs args)
				{
					args.getCrashData().setUser(DeviceUtiles.getDeviceCode(Application.this.getContext()));
				}

				@Override
				public void onSent(CrashEventArgs args)
				{
				}
			});
		}
		catch (Throwable ex)
		{
			ex.printStackTrace();
		}
		Static.getHelper(getContext());
		Static.asyncSyncControls(getContext());
		FeedSync.syncFeed(getContext(), new FeedSync.FeedSyncListener.CommonFeedSyncListener());
	}
}
