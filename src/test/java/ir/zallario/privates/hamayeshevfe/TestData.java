package ir.zallario.privates.hamayeshevfe;

import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;

import java.util.Date;
import java.util.GregorianCalendar;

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
	 * A date far ahead of any other row's, so the feed is listed first.
	 */
	public static Date future(final int day) {
		return new GregorianCalendar(2100, 0, day).getTime();
	}
}
