/*
 * Opens the story view with an intent that carries a feed id. It checks the texts, the HTML passed
 * to the WebView and the link button, and that an unknown id or a missing extra makes the activity
 * finish already during create.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.widgets.ButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsViewActivityTest {

	private static Intent intentFor(final String feedId) {
		return new Intent(RuntimeEnvironment.getApplication(), NewsViewActivity.class)
				.putExtra(NewsViewActivity.EXTRA_FEED_ID, feedId);
	}

	private static String text(final NewsViewActivity activity, final int id) {
		return ((TextView) activity.findViewById2(id)).getText().toString();
	}

	@Test
	public void storyShowsItsTextsCleanHtmlAndOpensItsLink() {
		// The body mixes kept markup (a paragraph and bold text) with a script and an img, which
		// the view must strip.
		final Feed feed = TestData.feed("viewtest:1", "اخبار",
				"<p>hello <b>story</b></p><script>alert(1)</script><img src=\"http://conference.example/images/a.png\">",
				TestData.future(5));
		final NewsViewActivity activity = Robolectric.buildActivity(NewsViewActivity.class, intentFor("viewtest:1"))
				.setup().get();
		assertEquals("title viewtest:1", text(activity, R.id.txt_title));
		assertEquals(feed.getTime(), text(activity, R.id.txt_time));
		assertEquals("des viewtest:1", text(activity, R.id.txt_des));

		// The WebView shadow records the last loadDataWithBaseURL call; its data is the HTML the
		// activity built from the story text.
		final String html = shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("dir=\"rtl\""));
		assertTrue(html.contains("<b>story</b>"));
		assertFalse(html.contains("script"));
		assertFalse(html.contains("<img"));

		final ViewGroup screen = (ViewGroup) activity.findViewById(R.id.webView).getParent();
		// The link button is found by type among the WebView's siblings; every ButtonView there is
		// clicked, and the started activity must carry the feed's link.
		for (int i = 0; i < screen.getChildCount(); i++) {
			if (screen.getChildAt(i) instanceof ButtonView) {
				screen.getChildAt(i).performClick();
			}
		}
		assertEquals(Uri.parse(feed.getLink()),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
	}

	@Test
	public void unknownOrMissingStoryClosesTheScreen() {
		// Only create() runs, so finishing must be decided in onCreate: first for an id with no
		// stored feed, then for an intent with no id extra at all.
		assertTrue(Robolectric.buildActivity(NewsViewActivity.class, intentFor("viewtest:unknown")).create().get()
				.isFinishing());
		assertTrue(Robolectric.buildActivity(NewsViewActivity.class).create().get().isFinishing());
	}
}
