/*
 * Base for information screens. The subclass constructor supplies the header icon, the title and
 * an array of HTML strings. onCreate builds the base layout, picks a layout by SDK level, hides
 * the map, download and programmer sections, and adds one right-aligned text view for each string.
 * The public clickButton* methods have the void (View) signature that android:onClick attributes
 * require. They open the map or register address from Static, a fixed site or email address, or a
 * ProgrammerDialog.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.graphics.Color;
import android.os.Build;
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

public abstract class _StaticActivity<T extends _StaticActivity<?>> extends
		_Activity<T> {
	protected final int icon;
	protected final String title;
	protected String[] texts;
	protected LinearLayout frame;
	protected View mapHolder, frame_map, frame_download, frame_email,
			frame_site, frame_programmer;

	/**
	 * This constructor leaves texts null, but onCreate loops over texts, so a subclass using it
	 * must assign texts before onCreate runs.
	 */
	public _StaticActivity(int icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	public _StaticActivity(int icon, String title, String[] texts) {
		this(icon, title);
		this.texts = texts;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, false, true);

		// ECLAIR_MR1 is API 7, so API 8 and later get activity_static, and API 7 and below get
		// activity_static_old.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			setContentView2(R.layout.activity_static);
		else
			setContentView2(R.layout.activity_static_old);
		setHaveHeader(true);
		setHeaderIconResource(icon);
		setHeaderTitle(title);
		getActionBarView().setShowHome(true);

		// Each of these ids must exist in both layouts, because the visibility calls below
		// dereference the views.
		frame = (LinearLayout) findViewById2(R.id.frame);
		mapHolder = findViewById2(R.id.mapHolder);
		frame_map = findViewById2(R.id.frame_map);
		frame_download = findViewById2(R.id.frame_download);
		frame_email = findViewById2(R.id.frame_email);
		frame_site = findViewById2(R.id.frame_site);
		frame_programmer = findViewById2(R.id.frame_programmer);

		// The email and site sections keep whatever visibility the layout gives them.
		mapHolder.setVisibility(View.GONE);
		frame_map.setVisibility(View.GONE);
		frame_download.setVisibility(View.GONE);
		frame_programmer.setVisibility(View.GONE);

		frame.removeAllViews();
		for (String text : texts) {
			AutoTextView tv = new AutoTextView(getContext());
			tv.setText(Html.fromHtml(text));
			tv.setTextColor(Color.BLACK);
			// Adds no extra spacing and multiplies line height by 1.5; setTextSize(float) takes
			// its value in sp.
			tv.setLineSpacing(0.0f, 1.5f);
			tv.setTextSize(18f);
			tv.setGravity(Gravity.RIGHT);
			tv.setAutoLinkMask(Linkify.ALL);

			frame.addView(tv, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}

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

	public void clickButtonProgrammer(View v) {
		// A new dialog is created on every tap.
		new ProgrammerDialog(getContext()).show();
	}

}
