/*
 * Shows feed entries whose category matches a fixed archive label in a list, newest first. On
 * create it sets the screen header, attaches the adapter to the list and fills it from the local
 * store. It then starts a feed sync, and when that sync finishes without being cancelled the list
 * is read again. uiRefresh rebuilds the adapter's shared item list from scratch, and it runs from
 * uiInit, after a sync and on every resume.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.app.FeedSync;
import ir.zallario.privates.hamayeshevfe.db.Feed;
import ir.zallario.privates.hamayeshevfe.widgets.ArchiveNewItem;
import ir.zallario.privates.hamayeshevfe.widgets.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class ArchiveActivity extends _Activity<ArchiveActivity> {
    /**
     * Created with the activity so uiInit can attach it at once; uiRefresh changes its public
     * items list directly and then notifies it.
     */
    private final FeedAdapter adapter = new FeedAdapter();
    private ListView listView;

    public static void show(final Context context) {
        final Intent intent = new Intent(context, ArchiveActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle, false, true);
        setContentView2(R.layout.activity_news);
        setHeaderTitle("مقالات");
        setHeaderIconResource(R.drawable.archive);

        uiInit();
        // Starts after uiInit so stored entries are already on screen while the sync runs; calling
        // super keeps the listener's default post-sync work.
        FeedSync.syncFeed(getContext(), new FeedSync.FeedSyncListener.CommonFeedSyncListener() {
            @Override
            public void onPostSync(final Context context, final boolean isCancelled) {
                super.onPostSync(context, isCancelled);
                if (!isCancelled) {
                    uiRefresh();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first start the store is read twice, once from uiInit in onCreate and once here.
        uiRefresh();
    }

    private void uiInit() {
        listView = (ListView) findViewById2(R.id.listView);
        listView.setAdapter(adapter);
        uiRefresh();
    }

    private void uiRefresh() {
        // Clearing before adding keeps repeated refreshes from stacking duplicate entries.
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        String cat = "آرشیو";
        // The label here is never empty, so the category query runs; the getAll branch is only
        // reached for an empty label.
        if (cat != null && cat.length() > 0)
            adapter.items.addAll(Feed.getByCatLike(cat));
        else adapter.items.addAll(Feed.getAll());
        adapter.notifyDataSetChanged();
    }

    private class FeedAdapter extends BaseAdapter {
        public final List<Feed> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        // newest items are shown first
        @Override
        public Feed getItem(final int position) {
            // Position is mirrored against the list: with 3 items, position 0 reads index 2 and
            // position 2 reads index 0.
            return items.get(items.size() - 1 - position);
        }

        @Override
        public long getItemId(final int position) {
            // The id is the display position, so it is not tied to a particular Feed record.
            return position;
        }

        @Override
        public ArchiveNewItem getView(final int position, final View convertView, final ViewGroup parent) {
            final Feed item = getItem(position);
            final ArchiveNewItem viewItem;
            if (convertView == null || !(convertView instanceof NewsItem)) {
                viewItem = new ArchiveNewItem(getContext());
            } else {
                viewItem = (ArchiveNewItem) convertView;
            }
            viewItem.setFeed(item);
            // Rows alternate between two light grey shades, with even positions taking the first.
            viewItem.setBackgroundColor(position % 2 == 0 ? 0xffd3d3d3 : 0xffdddddd);
            return viewItem;
        }
    }
}
