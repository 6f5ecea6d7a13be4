package ir.zallario.privates.hamayeshevfe;

import android.os.AsyncTask;
import android.widget.ListAdapter;

import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Data saved through the app's own models. The database lives as long as the test run, so each
 * test makes the state it needs.
 */
public final class TestData {
	private TestData() {
	}

	/**
	 * Deletes every control and returns a new downloaded one, not yet saved.
	 */
	public static Control newLastControl() {
		Control.delete(Control.getAll());
		final Control control = new Control(1);
		control.setDownloaded(true);
		control.setLastEditTime(new Date());
		return control;
	}

	public static Feed feed(final String id, final String cat, final String text, final Date pubDate) {
		final Feed feed = new Feed(id);
		feed.setTitle("title " + id);
		feed.setDes("des " + id);
		feed.setText(text);
		feed.setLink("http://conference.example/" + id);
		feed.setCat(cat);
		feed.setPubDate(pubDate);
		feed.createOrUpdate();
		return feed;
	}

	/**
	 * The ids, in order, of the feeds whose id starts with the prefix.
	 */
	public static List<String> ids(final List<Feed> feeds, final String prefix) {
		final List<String> ids = new ArrayList<String>();
		for (final Feed feed : feeds) {
			if (feed.getId().startsWith(prefix)) {
				ids.add(feed.getId());
			}
		}
		return ids;
	}

	/**
	 * The feeds a list shows, in display order.
	 */
	public static List<Feed> items(final ListAdapter adapter) {
		final List<Feed> items = new ArrayList<Feed>();
		for (int i = 0; i < adapter.getCount(); i++) {
			items.add((Feed) adapter.getItem(i));
		}
		return items;
	}

	/**
	 * Runs the main looper, for up to five seconds, until background work has handed on its
	 * result; tells whether it did.
	 */
	public static boolean idleUntil(final Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		return done.call();
	}

	/**
	 * Waits, for up to ten seconds, until the background work of every AsyncTask started so far
	 * has ended; tells whether it did.
	 */
	public static boolean awaitAsyncTasks() throws InterruptedException {
		final CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		return done.await(10, TimeUnit.SECONDS);
	}

	/**
	 * A date far ahead of any other row's, so the feed is listed first.
	 */
	public static Date future(final int day) {
		return new GregorianCalendar(2100, 0, day).getTime();
	}
}
