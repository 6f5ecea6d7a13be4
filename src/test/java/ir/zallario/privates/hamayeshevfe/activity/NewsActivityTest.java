package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.widgets.NewsItem;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void newsStoriesShowNewestFirstAndATapOpensTheStory() {
		TestData.feed("newstest:old", "اخبار", "<p>old</p>", TestData.future(1));
		final Feed newest = TestData.feed("newstest:new", "اخبار", "<p>new</p>", TestData.future(2));
		TestData.feed("newstest:archive", "آرشیو", "<p>archive</p>", TestData.future(3));

		final NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
		final ListView listView = (ListView) activity.findViewById(R.id.listView);
		final List<Feed> items = TestData.items(listView.getAdapter());
		assertEquals(Arrays.asList("newstest:new", "newstest:old"), TestData.ids(items, "newstest:"));

		final int position = TestData.ids(items, "").indexOf("newstest:new");
		final NewsItem row = (NewsItem) listView.getAdapter().getView(position, null, listView);
		assertEquals("title newstest:new", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("des newstest:new", ((TextView) row.findViewById(R.id.txt_text)).getText().toString());
		assertEquals(newest.getTimeNew(), ((TextView) row.findViewById(R.id.txt_time)).getText().toString());

		row.performClick();
		final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewsViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("newstest:new", intent.getStringExtra(NewsViewActivity.EXTRA_FEED_ID));
		assertTrue(activity.isFinishing());
	}
}
