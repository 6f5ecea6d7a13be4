/*
 * Shows one feed entry as an archive card: a title with HTML tags stripped and a list of buttons,
 * one for each link in the entry's HTML. Setting a feed rebuilds the whole card: uiRefresh clears
 * the title and buttons, then, when a feed is present, fills the title and parses the feed text
 * with Jsoup, adding a ButtonView per anchor that opens its href through LinkUtils. With no feed
 * the card stays blank.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ir.zallario.libs.tools.utils.LinkUtils;
import ir.zallario.libs.tools.utils.StringUtils;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.db.Feed;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArchiveNewItem extends FrameLayout {

    private AutoTextView txt_title;
    private ViewGroup lst_items;

    private Feed feed = null;

    public ArchiveNewItem(Context context) {
        super(context);

        uiInit(null);
    }

    public ArchiveNewItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        uiInit(attrs);
    }

    public ArchiveNewItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        uiInit(attrs);
    }

    private void uiInit(AttributeSet attrs) {
        inflate(getContext(), R.layout.item_archive, this);

        txt_title = (AutoTextView) findViewById(R.id.txt_title);
        lst_items = (ViewGroup) findViewById(R.id.lst_items);

        // No feed is set yet at construction, so this only clears the views.
        uiRefresh();
    }

    private void uiReset() {
        txt_title.setText("");
        // Removing the old buttons first keeps an item that is given a new feed from piling the
        // new links onto the previous ones.
        lst_items.removeAllViews();
    }

    private void uiRefresh() {
        uiReset();

        Feed feed = getFeed();
        if (feed != null) {
            String title = StringUtils.RemoveHtmlTags(feed.getTitle());
            // A null title, or one that is empty after tags are stripped, falls back to the fixed
            // placeholder text.
            txt_title.setText(title != null && title.length() > 0 ? title : "مقاله");

            // one button per link found in the feed's HTML
            Elements elements = Jsoup.parse(feed.getText()).select("a[href]");
            // Each listener captures its own element, so every button opens the href of the anchor
            // it was built from; with no anchors the list stays empty.
            for (final Element element : elements) {
                ButtonView view = new ButtonView(getContext());
                view.setText(element.text());
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LinkUtils.open(getContext(), element.attr("href"));
                    }
                });
                // Hides the button's bottom view (GONE) on each link button.
                view.setHaveBottom(false);
                lst_items.addView(view);
            }

        }
    }

    public Feed getFeed() {
        return feed;
    }

    public void setFeed(Feed value) {
        // Passing null clears the card back to its empty state.
        feed = value;
        uiRefresh();
    }

}
