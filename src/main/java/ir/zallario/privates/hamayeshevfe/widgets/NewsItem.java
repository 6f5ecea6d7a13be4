/*
 * Shows one feed entry as a news card with a thumbnail, time, title and description. uiRefresh
 * first resets every view to placeholders, then, when a feed is set, fills the text fields with
 * tag-stripped values and takes the first img src in the entry's HTML as the thumbnail link. An
 * ImageLoader is built for that link with a listener that decides whether to download: when the
 * file is already on disk and decodes it is shown and no load starts, otherwise a sync icon shows
 * during the load and the file is checked again when it finishes. setFeed stores the feed and runs
 * this whole refresh.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.zallario.libs.tools.utils.StringUtils;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.utils.ImageLoader;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class NewsItem extends FrameLayout {

    private ImageView img_title;
    private AutoTextView txt_time;
    private AutoTextView txt_title;
    private AutoTextView txt_text;

    private Feed feed = null;

    public NewsItem(Context context) {
        super(context);

        uiInit(null);
    }

    public NewsItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        uiInit(attrs);
    }

    public NewsItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        uiInit(attrs);
    }

    private void uiInit(AttributeSet attrs) {
        inflate(getContext(), R.layout.item_news, this);

        img_title = (ImageView) findViewById(R.id.img_title);
        txt_time = (AutoTextView) findViewById(R.id.txt_time);
        txt_title = (AutoTextView) findViewById(R.id.txt_title);
        txt_text = (AutoTextView) findViewById(R.id.txt_text);

        // No feed is set yet at construction, so this leaves the placeholders in place.
        uiRefresh();
    }

    private void uiReset() {
        img_title.setImageResource(R.drawable.logo_white);
        // Fixed placeholder text that stays shown whenever no feed is set.
        txt_time.setText("شنبه 24 تیر 1374");
        txt_title.setText("");
        txt_text.setText("");
    }

    private void uiRefresh() {
        uiReset();

        // This local is captured by the listener below, so onFinish can compare the feed this load
        // was started for with the feed set on the item now.
        Feed feed = getFeed();
        if (feed != null) {
            txt_time.setText(feed.getTimeNew());

            String title = StringUtils.RemoveHtmlTags(feed.getTitle());
            // Both title and description fall back to the same fixed word when null or empty after
            // stripping tags.
            txt_title.setText(title != null && title.length() > 0 ? title : "خبر");

            String des = StringUtils.RemoveHtmlTags(feed.getDes());
            txt_text.setText(des != null && des.length() > 0 ? des : "خبر");

            // the first image in the feed's HTML is used as its thumbnail
            Element img = Jsoup.parse(feed.getText()).select("img[src]").first();
            // Without any img tag the link is the empty string, which is still handed to the
            // loader.
            String imgLink = img == null ? "" : img.attr("src");
            new ImageLoader(new ImageLoader.ImageLoaderListener(getContext(), imgLink) {

                // Returns true only when the cached file exists and GetBitmap decodes it into a
                // bitmap that is shown; in every other case it shows the logo and returns false.
                private boolean ShowImage() {
                    if (getFile().exists()) {
                        Bitmap bitmap = GetBitmap(getFile());
                        if (bitmap != null) {
                            img_title.setImageBitmap(bitmap);
                            return true;
                        }
                    }
                    img_title.setImageResource(R.drawable.logo_white);
                    return false;
                }

                @Override
                public boolean canStart() {
                    // Inverted so a download starts only when nothing could be shown from disk; a
                    // cached image skips the load entirely.
                    return !ShowImage();
                }

                @Override
                public void onPreStart() {
                    super.onPreStart();
                    // The sync drawable marks the thumbnail as loading until onFinish replaces it.
                    img_title.setImageResource(R.drawable.sync);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    // falls back to the logo if the file is still missing or won't decode; an item
                    // reused for another feed meanwhile keeps that feed's image
                    if (feed == getFeed()) {
                        ShowImage();
                    }
                }
            }).Start();
        }
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed value) {
        feed = value;
        uiRefresh();
    }

}
