/*
 * Runs Static.sync on a background AsyncTask and reports to a listener. onPreSync is called before
 * the download and onPostSync after it, with the task's cancelled flag. The base FeedSyncListener
 * does nothing, and CommonFeedSyncListener only shows a short toast when the sync starts.
 */
package ir.zallario.privates.hamayeshevfe.app;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

public class FeedSync
{
	public static void syncFeed(final Context context, final FeedSyncListener feedSyncListener)
	{
		new AsyncTask<Void, Void, Void>()
		{
			@Override
			protected void onPreExecute()
			{
				feedSyncListener.onPreSync(context);
			}

			@Override
			protected Void doInBackground(Void... params)
			{
				Static.sync();
				return null;
			}

			@Override
			protected void onPostExecute(Void result)
			{
				feedSyncListener.onPostSync(context, isCancelled());
			}
		}.execute();
	}


	public static class FeedSyncListener
	{
		public void onPreSync(Context context)
		{
		}

		public void onPostSync(Context context, boolean isCanceled)
		{
		}

		public static class CommonFeedSyncListener extends FeedSyncListener
		{
			@Override
			public void onPreSync(Context context)
			{
				Toast.makeText(context, "درحال به روز رسانی", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
