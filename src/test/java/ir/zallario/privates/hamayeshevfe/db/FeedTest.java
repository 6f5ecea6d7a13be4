/*
 * Exercises Feed's storage and formatting under Robolectric: saved rows come back by id, a second
 * save updates in place, missing or null ids give null, category search matches contained text
 * oldest first, and publish dates print in the Persian calendar.
 */
package ir.zallario.privates.hamayeshevfe.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import ir.zallario.privates.hamayeshevfe.TestData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

	@Test
	public void savedRowsComeBackByIdAndSavingAgainUpdates() {
		TestData.feed("feedtest:1", "اخبار", "<p>text feedtest:1</p>", new Date(1000));
		Feed feed = Feed.getById("feedtest:1");
		// The expected title, description and link show that TestData.feed builds these fields
		// from the id.
		assertEquals("title feedtest:1", feed.getTitle());
		assertEquals("des feedtest:1", feed.getDes());
		assertEquals("<p>text feedtest:1</p>", feed.getText());
		assertEquals("http://conference.example/feedtest:1", feed.getLink());

		feed.setTitle("new title");
		feed.createOrUpdate();
		assertEquals("new title", Feed.getById("feedtest:1").getTitle());
		// Exactly one row with this id after the second save shows that createOrUpdate replaced
		// the row rather than inserting a duplicate.
		assertEquals(1, TestData.ids(Feed.getAll(), "feedtest:1").size());
	}

	@Test
	public void unknownAndNullIdsGiveNull() {
		assertNull(Feed.getById("feedtest:unknown"));
		assertNull(Feed.getById(null));
	}

	@Test
	public void categoryLikeMatchesContainedTextOldestFirst() {
		TestData.feed("cattest:new", "اخبار همایش", "", new Date(3000));
		TestData.feed("cattest:old", "اخبار", "", new Date(1000));
		TestData.feed("cattest:other", "آرشیو", "", new Date(2000));
		// Both rows whose category contains the text match, and they are ordered by publish date
		// (1000 before 3000), not by insert order; the prefix filter ignores rows from other
		// tests.
		assertEquals(Arrays.asList("cattest:old", "cattest:new"),
				TestData.ids(Feed.getByCatLike("اخبار"), "cattest:"));
		assertEquals(Arrays.asList("cattest:other"), TestData.ids(Feed.getByCatLike("آرشیو"), "cattest:"));
	}

	@Test
	public void timesAreInThePersianCalendar() {
		final Feed feed = new Feed("timetest");
		// Calendar months count from 0, so 6 is July: 15 July 1995 14:30 is 24 Tir (month 4) 1374.
		feed.setPubDate(new GregorianCalendar(1995, 6, 15, 14, 30).getTime());
		assertEquals("شنبه 24 تیر 1374", feed.getTimeNew());
		assertEquals("1374/04/24 14:30", feed.getTime());
	}
}
