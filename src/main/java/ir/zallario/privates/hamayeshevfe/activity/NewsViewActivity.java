/*
 * Shows one stored feed entry: title, time and description as plain text, a header image fetched
 * on demand, and the body rendered as HTML in a WebView. Callers pass an id or a Feed to show,
 * which stores it as an intent extra. onCreate resolves it with Feed.getById and closes the screen
 * when nothing is found. uiInit binds the views and uiRefresh fills them. The image loader's
 * listener is also handed to WebViewHtml.ToHTML before the loader starts.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import ir.zallario.libs.tools.utils.LinkUtils;
import ir.zallario.libs.tools.utils.StringUtils;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.ImageLoader;
import ir.zallario.privates.hamayeshevfe.utils.WebViewHtml;

public class NewsViewActivity extends _Activity<NewsViewActivity> {

	public static void show(Context context, String feedId) {
		Intent intent = new Intent(context, NewsViewActivity.class);
		// A null or empty id is left out of the intent, so getStringExtra in onCreate yields null.
		if (feedId != null && feedId.length() > 0)
			intent.putExtra(EXTRA_FEED_ID, feedId);
		context.startActivity(intent);
	}

	public static void show(Context context, Feed feed) {
		// A null feed falls through to the id overload with null, so no extra is added.
		show(context, feed == null ? null : feed.getId());
	}

	public static void show(Context context) {
		show(context, (String) null);
	}

	protected static final String EXTRA_FEED_ID = "EXTRA_FEED_ID";

	private String feedId = null;
	private Feed feed = null;

	private ImageView img_title;
	private AutoTextView txt_title;
	private AutoTextView txt_des;
	private AutoTextView txt_time;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The feed is looked up before anything else; with no extra or no match, feed stays null,
		// the plain base setup runs and the screen closes without building the layout.
		if (getIntent() != null) {
			feedId = getIntent().getStringExtra(EXTRA_FEED_ID);
			feed = Feed.getById(feedId);
		}

		if (feed == null) {
			// The base onCreate must still be called before finish(), because Android requires
			// every Activity to call through to super.onCreate.
			super.onCreate(savedInstanceState);
			finish();
		} else {
			super.onCreate(savedInstanceState, false, true);
			setContentView2(R.layout.activity_news_view);
			setHaveHeader(false);
			getActionBarView().setShowHome(true);
			uiInit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This is reached only when onCreate did not finish, since a finish() from onCreate skips
		// onResume. That means feed and the views are already set here.
		uiRefresh();
	}

	private void uiInit() {
		img_title = (ImageView) findViewById2(R.id.img_title);
		txt_title = (AutoTextView) findViewById2(R.id.txt_title);
		txt_des = (AutoTextView) findViewById2(R.id.txt_des);
		txt_time = (AutoTextView) findViewById2(R.id.txt_time);

		webView = (WebView) findViewById2(R.id.webView);
		webView.setBackgroundColor(0xffdddddd);

		// uiRefresh therefore runs twice on first display, once here and once from onResume, so it
		// has to be safe to repeat.
		uiRefresh();
	}

	private void uiRefresh() {
		img_title.setImageResource(R.drawable.logo_white);
		// The title falls back to a fixed label when it is null or empty. All three texts pass
		// through RemoveHtmlTags, so markup is not shown literally.
		txt_title.setText(StringUtils.RemoveHtmlTags(feed.getTitle() == null || feed.getTitle().length() <= 0
				? "خبر" : feed.getTitle()));
		txt_time.setText(StringUtils.RemoveHtmlTags(feed.getTime()));
		txt_des.setText(StringUtils.RemoveHtmlTags(feed.getDes()));
		ImageLoader imageLoader = new ImageLoader(
				new ImageLoader.ImageLoaderListener(getContext()) {

					// Shows the file on disk if it exists and decodes, otherwise resets to the
					// logo, and returns whether a real image was shown.
					private boolean ShowImage() {
						if (getFile().exists()) {
							Bitmap bmp = GetBitmap(getFile());
							if (bmp != null) {
								img_title.setImageBitmap(bmp);
								return true;
							}
						}
						img_title.setImageResource(R.drawable.logo_white);
						return false;
					}

					@Override
					public boolean canStart() {
						// A download starts only when no decodable image is on disk. For example,
						// a file that exists but fails to decode still triggers a fetch.
						return !ShowImage();
					}

					@Override
					public void onPreStart() {
						super.onPreStart();
						// The sync drawable stays up while the fetch runs. onFinish then replaces
						// it with the downloaded image, or with the logo if the file still cannot
						// be read.
						img_title.setImageResource(R.drawable.sync);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						ShowImage();
					}
				});
		// The listener is handed to ToHTML before Start() is called, so whatever ToHTML does with
		// it happens before the loader begins.
		WebViewHtml.ToHTML(webView, feed.getText(), imageLoader.getImageLoaderListener());
		imageLoader.Start();
	}

	public void clickButtonNewsLink(View view) {
		// The method takes a View parameter, in the form of an onClick handler, and opens the
		// feed's link through LinkUtils.
		LinkUtils.open(getContext(), feed.getLink());
	}
}
