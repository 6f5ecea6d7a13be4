/*
 * Lists stored feed entries matching a fixed category and opens one in NewsViewActivity when it is
 * tapped. onCreate attaches a FeedAdapter to the ListView, shows what is already stored, then asks
 * FeedSync to fetch. A sync that ends uncanceled reloads the list, and onResume reloads it too.
 * uiRefresh is the only place that refills adapter.items; the adapter itself never queries.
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
import ir.zallario.privates.hamayeshevfe.widgets.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends _Activity<NewsActivity> {

	public static void show(Context context) {
		Intent intent = new Intent(context, NewsActivity.class);
		context.startActivity(intent);
	}

	private final FeedAdapter adapter = new FeedAdapter();
	private ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false, true);
		setContentView2(R.layout.activity_news);

		setHeaderTitle("اخبار");
		setHeaderIconResource(R.drawable.news_new);

		uiInit();

		FeedSync.syncFeed(getContext(), new FeedSync.FeedSyncListener.CommonFeedSyncListener() {
			@Override
			public void onPostSync(Context context, boolean isCanceled) {
				// The base listener behaviour runs first, and the list is reloaded only when the
				// sync was not canceled.
				super.onPostSync(context, isCanceled);
				if(!isCanceled) uiRefresh();}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		uiRefresh();
	}

	private void uiInit() {
		listView = (ListView) findViewById2(R.id.listView);
		listView.setAdapter(adapter);
		uiRefresh();
	}

	private void uiRefresh() {
		// Clearing before refilling keeps repeated refreshes, from resume and from sync, from
		// duplicating entries.
		adapter.items.clear();
		adapter.notifyDataSetChanged();
		String cat = "اخبار";
		// Entries come from Feed.getByCatLike with the category name; an empty name would load
		// every feed through Feed.getAll instead.
		if(cat != null && cat.length() > 0) adapter.items.addAll(Feed.getByCatLike(cat));
		else adapter.items.addAll(Feed.getAll());
		adapter.notifyDataSetChanged();
	}

	private class FeedAdapter extends BaseAdapter {
		public final List<Feed> items = new ArrayList<>();

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Feed getItem(int position) {
			// Reads the list from the end. With 5 items, position 0 returns items[4] and position
			// 4 returns items[0], so the last entry returned by the query appears at the top.
			return items.get(items.size() - 1 - position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public NewsItem getView(int position, View convertView, ViewGroup parent) {
			final Feed item = getItem(position);

			final NewsItem view;
			// convertView is reused only when it is already a NewsItem; otherwise a new row is
			// built.
			if (convertView == null || !(convertView instanceof NewsItem))
				view = new NewsItem(getContext());
			else view = (NewsItem) convertView;

			view.setFeed(item);
			// Alternating shades by position: even rows get 0xffd3d3d3 and odd rows get
			// 0xffdddddd.
			view.setBackgroundColor(position % 2 == 0
					? 0xffd3d3d3
					: 0xffdddddd);

			// A new listener is set on every bind, so a recycled row opens the feed it now shows.
			// Finishing the list means back from the article does not return here.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					NewsViewActivity.show(getContext(), item);
					finish();
				}
			});

			return view;
		}
	}
}
