/*
 * Covers the news list and its row widget. The first test saves two news stories and one archive
 * story, then checks that only the news ones are listed, newest first, along with the row texts,
 * and that tapping a row opens the story view with the feed id while the list screen finishes. The
 * second gives one NewsItem two stories in turn, the second with an image already in the
 * ImageLoader cache, and checks that the row ends up showing that image.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.ImageLoader;
import ir.zallario.privates.hamayeshevfe.widgets.NewsItem;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

	@Test
	public void newsStoriesShowNewestFirstAndATapOpensTheStory() {
		// future(1) and future(2) put both stories ahead of any other rows, and the later pub date
		// must be listed first.
		TestData.feed("newstest:old", "اخبار", "<p>old</p>", TestData.future(1));
		final Feed newest = TestData.feed("newstest:new", "اخبار", "<p>new</p>", TestData.future(2));
		// Filtering by the "newstest:" prefix would reveal this archive story if the news list
		// wrongly included it.
		TestData.feed("newstest:archive", "آرشیو", "<p>archive</p>", TestData.future(3));

		final NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
		final ListView listView = (ListView) activity.findViewById(R.id.listView);
		final List<Feed> items = TestData.items(listView.getAdapter());
		assertEquals(Arrays.asList("newstest:new", "newstest:old"), TestData.ids(items, "newstest:"));

		final int position = TestData.ids(items, "").indexOf("newstest:new");
		final NewsItem row = (NewsItem) listView.getAdapter().getView(position, null, listView);
		assertEquals("title newstest:new", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
		assertEquals("des newstest:new", ((TextView) row.findViewById(R.id.txt_text)).getText().toString());
		// The expected time comes from the saved feed's own getTimeNew, so the check follows
		// whatever format Feed produces.
		assertEquals(newest.getTimeNew(), ((TextView) row.findViewById(R.id.txt_time)).getText().toString());

		row.performClick();
		final Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewsViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("newstest:new", intent.getStringExtra(NewsViewActivity.EXTRA_FEED_ID));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aRowReusedForAnotherStoryKeepsThatStorysImage() throws Exception {
		final Context context = RuntimeEnvironment.getApplication();
		final String cachedLink = "http://conference.example/images/cached.png";
		// Copying the sample image to the path getImageFile gives for cachedLink puts the file in
		// the cache, so the row can load it without a download; the final assertion expects that
		// file's width of 64.
		Files.copy(Paths.get(System.getProperty("content.data"), "conference.example/images/venue.png"),
				ImageLoader.getImageFile(context, cachedLink).toPath(), StandardCopyOption.REPLACE_EXISTING);
		final Feed withoutImage = new Feed("reusetest:1");
		withoutImage.setText("<p>no image</p>");
		final Feed withCachedImage = new Feed("reusetest:2");
		withCachedImage.setText("<p><img src=\"" + cachedLink + "\"/></p>");

		final NewsItem row = new NewsItem(context);
		row.setFeed(withoutImage);
		// The row is reused: any image work begun for the first story must not replace the second
		// story's image.
		row.setFeed(withCachedImage);
		// Waiting on the serial executor lets queued background loads finish, and idling the main
		// looper then delivers their results to the views.
		assertTrue(TestData.awaitAsyncTasks());
		ShadowLooper.idleMainLooper();

		final ImageView image = (ImageView) row.findViewById(R.id.img_title);
		assertEquals(64, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
	}
}
