/*
 * Runs the control and feed syncs end to end against a local ContentServer that serves files from
 * the content.data directory. The server starts once on a free port. Before each test, the offline
 * start-up syncs are awaited and http.proxyPort is pointed at the server, and after each test the
 * earlier port is restored. The tests cover the defaults with no control, the fields of the served
 * control, feed items stored by category and refreshed by a second sync, and the screens built
 * from the synced data.
 */
package ir.zallario.privates.hamayeshevfe.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.activity.HamayeshConnectActivity;
import ir.zallario.privates.hamayeshevfe.activity.MainActivity;
import ir.zallario.privates.hamayeshevfe.activity.NewsActivity;
import ir.zallario.privates.hamayeshevfe.activity.NewsViewActivity;
import ir.zallario.privates.hamayeshevfe.activity.ProgramActivity;
import ir.zallario.privates.hamayeshevfe.db.Control;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import webserver.ContentServer;

/**
 * The start-up syncs end to end, against the content server stand-in and its sample data.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticTest {
	/**
	 * Served feed ids are this prefix followed by a number; filtering on it ignores rows saved by
	 * other tests.
	 */
	private static final String SERVED = "http://conference.example/?p=";
	/**
	 * The image URL inside served story 1, whose cache file is deleted and downloaded again in the
	 * screen test.
	 */
	private static final String IMAGE = "http://conference.example/images/venue.png";

	/**
	 * One server for the whole class; port 0 lets it pick a free port, which getPort then reports.
	 */
	private static ContentServer server;
	/**
	 * Keeps the proxy port that was set before the test, so offline() can restore it.
	 */
	private static String offlinePort;

	@BeforeClass
	public static void startServer() throws IOException {
		server = new ContentServer(0, new File(System.getProperty("content.data")));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void online() throws InterruptedException {
		// The start-up syncs ran offline: they end before the server can be reached.
		assertTrue(TestData.awaitAsyncTasks());
		offlinePort = System.getProperty("http.proxyPort");
		// From now on, app HTTP requests go through the proxy port, which is the local server.
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void offline() {
		System.setProperty("http.proxyPort", offlinePort);
	}

	private static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	@Test
	public void controlSyncSavesTheServedControlAndDefaultsApplyWithoutOne() {
		Control.delete(Control.getAll());
		// With no control stored, every getter returns its DEF_ constant and row3 is visible.
		assertEquals(Static.DEF_PROGRAMS, Static.getPrograms());
		assertEquals(Static.DEF_MAP, Static.getMap());
		assertEquals(Static.DEF_REGISTER, Static.getRegister());
		assertEquals(Static.DEF_ADDRESS, Static.getAddress());
		assertEquals(Static.DEF_LOCATION, Static.getLocation());
		assertEquals(Static.DEF_RSS_LINK, Static.getFeedLink());
		assertTrue(Static.isRow3Visible());

		Static.syncControls(context());
		// The served control is saved under id 3 and marked downloaded, and getLastControl then
		// returns it with min version 2.
		assertTrue(Control.getById(3).isDownloaded());
		assertEquals(2, Static.getLastControl().getMinVersion());
		// Four program items, which the program table in the screen test turns into 1 + 4
		// children.
		assertEquals(4, Jsoup.parse(Static.getPrograms()).select("items item").size());
		assertEquals("https://maps.example/place/sample-hotel?hl=fa&z=14", Static.getMap());
		assertEquals("http://conference.example/register/form.pdf", Static.getRegister());
		assertEquals("تلفن: 55501234-021", Jsoup.parse(Static.getAddress()).select("tel").text());
		assertEquals("هتل نمونه;35.7001;51.4002;14;30;20", Static.getLocation());
		assertEquals("http://conference.example/news/?feed=rss2", Static.getFeedLink());
		assertFalse(Static.isRow3Visible());
	}

	@Test
	public void feedSyncStoresEveryServedItemAndUpdatesOnTheNext() throws Exception {
		final boolean[] done = { false };
		// syncFeed runs in the background; the listener sets the flag, and idleUntil runs the main
		// looper until it is set, for up to five seconds.
		FeedSync.syncFeed(context(), new FeedSync.FeedSyncListener() {
			@Override
			public void onPostSync(final Context context, final boolean isCanceled) {
				done[0] = true;
			}
		});
		assertTrue(TestData.idleUntil(() -> done[0]));

		final Feed news = Feed.getById(SERVED + "1");
		assertEquals("آغاز ثبت نام همایش", news.getTitle());
		assertEquals("ثبت نام در هفتمین همایش آغاز شد.", news.getDes());
		assertTrue(news.getText().contains("<img src=\"" + IMAGE + "\""));
		assertEquals("http://conference.example/news/1", news.getLink());
		// A feed given the same pub date produces the expected time string, so the format is not
		// written out here.
		final Feed published = new Feed();
		published.setPubDate(new Date(1391234400000L));
		assertEquals(published.getTime(), news.getTime());
		// Served item 3 has no description, and it is stored as null instead of an empty string.
		assertNull(Feed.getById(SERVED + "3").getDes());
		assertEquals(3, TestData.ids(Feed.getByCatLike("اخبار"), SERVED).size());
		// Three news items and two archive items: five served feeds in all.
		assertEquals(2, TestData.ids(Feed.getByCatLike("آرشیو"), SERVED).size());

		news.setTitle("changed here");
		news.createOrUpdate();
		// The local title change must be overwritten by the served one, and the total staying at
		// five shows a second sync updates rows instead of adding duplicates.
		Static.sync();
		assertEquals("آغاز ثبت نام همایش", Feed.getById(SERVED + "1").getTitle());
		assertEquals(5, TestData.ids(Feed.getAll(), SERVED).size());
	}

	@Test
	public void afterBothSyncsTheScreensShowTheServedData() throws Exception {
		Static.syncControls(context());
		Static.sync();

		final NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
		final ListView list = (ListView) news.findViewById(R.id.listView);
		// Newest first: served item 3, then 2, then 1.
		assertEquals(Arrays.asList(SERVED + "3", SERVED + "2", SERVED + "1"), TestData.ids(TestData.items(list.getAdapter()), SERVED));

		final File image = ImageLoader.getImageFile(context(), IMAGE);
		// Deleting the cached file makes the rows and the story view download it again.
		image.delete();
		final int position = TestData.ids(TestData.items(list.getAdapter()), "").indexOf(SERVED + "1");
		list.getAdapter().getView(position, null, list).performClick();
		// The story view is built from the intent that the row click started, so it receives the
		// same feed id.
		final NewsViewActivity story = Robolectric.buildActivity(NewsViewActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		final ImageView storyImage = (ImageView) story.findViewById2(R.id.img_title);
		// Rows and story each queue a download of the same file, so wait for all of them.
		assertTrue(TestData.awaitAsyncTasks());
		// Once background work ends, idleUntil keeps pumping the main looper until the story image
		// holds a bitmap.
		assertTrue(TestData.idleUntil(() -> storyImage.getDrawable() instanceof BitmapDrawable));
		assertTrue(image.length() > 0);
		assertTrue(shadowOf((WebView) story.findViewById2(R.id.webView)).getLastLoadDataWithBaseURL().data
				.contains("ثبت نام در هفتمین همایش"));

		final TableLayout table = (TableLayout) Robolectric.buildActivity(ProgramActivity.class).setup().get()
				.findViewById(R.id.table);
		// The leading child plus one row for each of the four served program items.
		assertEquals(1 + 4, table.getChildCount());

		final HamayeshConnectActivity contact = Robolectric.buildActivity(HamayeshConnectActivity.class).setup().get();
		assertEquals("تهران، خیابان نمونه، هتل نمونه، سالن همایش‌ها",
				((TextView) ((ViewGroup) contact.findViewById(R.id.frame)).getChildAt(0)).getText().toString());
		final String map = ((TextView) contact.findViewById(R.id.mapFragment)).getText().toString();
		assertTrue(map, map.contains("marker: هتل نمونه (35.700100, 51.400200)"));

		final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The served control hides row3, so the main screen must hide it too.
		assertEquals(View.GONE, main.findViewById(R.id.row3).getVisibility());
	}
}
