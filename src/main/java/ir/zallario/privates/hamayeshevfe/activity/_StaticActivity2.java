/*
 * Builds the same information screen as _StaticActivity, with icon, title and HTML strings coming
 * from the subclass constructor. The difference is that activity_static is always used, whatever
 * the SDK level, and no mapHolder view is looked up or hidden. The map, download and programmer
 * sections are still hidden, and one right-aligned text view is added for each string.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import ir.zallario.libs.tools.utils.LinkUtils;
import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.app.Static;

public abstract class _StaticActivity2<T extends _StaticActivity2<?>> extends
		_Activity<T> {
	protected final int icon;
	protected final String title;
	protected String[] texts;
	protected LinearLayout frame;
	protected View frame_map, frame_download, frame_email, frame_site,
			frame_programmer;

	public _StaticActivity2(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	/**
	 * With the two-argument constructor, texts stays null, and the loop in onCreate needs it set
	 * before onCreate runs.
	 */
	public _StaticActivity2(int icon, String title, String[] texts) {
		this(icon, title);
		this.texts = texts;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false, true);
		// Must come after super.onCreate, because base, the frame that receives this layout, only
		// exists once uiMakeBase has run.
		setContentView2(R.layout.activity_static);

		setHaveHeader(true);
		setHeaderIconResource(icon);
		setHeaderTitle(title);
		getActionBarView().setShowHome(true);

		// The ids must be present in activity_static, since the views are dereferenced right
		// below.
		frame = (LinearLayout) findViewById2(R.id.frame);
		frame_map = findViewById2(R.id.frame_map);
		frame_download = findViewById2(R.id.frame_download);
		frame_email = findViewById2(R.id.frame_email);
		frame_site = findViewById2(R.id.frame_site);
		frame_programmer = findViewById2(R.id.frame_programmer);

		frame_map.setVisibility(View.GONE);
		frame_download.setVisibility(View.GONE);
		frame_programmer.setVisibility(View.GONE);

		// Clears any placeholder children in the layout before the text views are added.
		frame.removeAllViews();
		for (String text : texts) {
			AutoTextView tv = new AutoTextView(getContext());
			tv.setText(Html.fromHtml(text));
			tv.setTextColor(Color.BLACK);
			tv.setLineSpacing(0.0f, 1.5f);
			tv.setTextSize(18f);
			tv.setGravity(Gravity.RIGHT);
			tv.setAutoLinkMask(Linkify.ALL);

			frame.addView(tv, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * The address comes from Static.getMap() and is handed straight to LinkUtils.open.
	 */
	public void clickButtonMap(View v) {
		LinkUtils.open(getContext(), Static.getMap());
	}

	public void clickButtonDownload(View v) {
		LinkUtils.open(getContext(), Static.getRegister());
	}

	public void clickButtonSite(View v) {
		LinkUtils.open(getContext(), "http://organizer.example");
	}

	public void clickButtonEmail(View v) {
		LinkUtils.open(getContext(), "mailto:info@organizer.example");
	}

	/**
	 * Each tap shows a fresh ProgrammerDialog.
	 */
	public void clickButtonProgrammer(View v) {
		new ProgrammerDialog(getContext()).show();
	}

}
