/*
 * Base activity that can wrap a screen in a shared layout made of an action bar, a header with a
 * title and an icon, and a content frame called base. After uiMakeBase has run, setContentView2
 * and the find*2 methods work on base. Before that, they fall back to the activity's own content
 * view, or do nothing. The header setters and getActionBarView use fields that only uiMakeBase
 * assigns, so a subclass must call the three-argument onCreate with baseUI set to true before
 * using them.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ir.zallario.libs.tools.app.FragmentActivity;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.widgets.ActionBarView;

import java.util.ArrayList;

@SuppressWarnings({ "unchecked", "unused" })
public abstract class _Activity<T extends _Activity<?>> extends
		FragmentActivity<T> {
	private ActionBarView actionBar;
	private FrameLayout base;

	private ViewGroup frame_header;
	private TextView txt_header_title;
	private ImageView img_header_icon;

	// haveTitle is passed to FragmentActivity, while baseUI alone decides whether the shared
	// layout is built.
	public void onCreate(Bundle savedInstanceState, boolean haveTitle,
			boolean baseUI) {
		super.onCreate(savedInstanceState, haveTitle);
		if (baseUI)
			uiMakeBase();
	}

	@Override
	public void onCreate(Bundle savedInstanceState, boolean haveTitle) {
		// The chain runs onCreate(bundle), then (bundle, false), then (bundle, false, false), so
		// by default no base layout is built.
		onCreate(savedInstanceState, haveTitle, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		onCreate(savedInstanceState, false);
	}

	protected void uiMakeBase() {
		// Calls the superclass directly so that the shared layout fills the window; later content
		// goes inside base.
		super.setContentView(R.layout.activity_base);
		actionBar = (ActionBarView) super.findViewById(R.id.actionBar);
		base = (FrameLayout) super.findViewById(R.id.base);
		frame_header = (ViewGroup) super.findViewById(R.id.frame_header);
		txt_header_title = (TextView) super.findViewById(R.id.txt_header_title);
		img_header_icon = (ImageView) super.findViewById(R.id.img_header_icon);
		uiInitActionBar();
		setHaveHeader(true);
	}

	private void uiInitActionBar() {
	}

	public void setContentView2(View view,
			android.view.ViewGroup.LayoutParams params) {
		if (base != null) {
			// Removing the old views means each call replaces the content rather than stacking it.
			base.removeAllViews();
			base.addView(view, params);
		} else {
			super.setContentView(view, params);
		}
	}

	public void setContentView2(View view) {
		if (base != null) {
			setContentView2(view, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			super.setContentView(view);
		}
	}

	public void setContentView2(int layoutResID) {
		if (base != null) {
			// Inflated with a null root, so the root's XML layout params are dropped and the
			// MATCH_PARENT params from the overload above are used instead.
			setContentView2(LayoutInflater.from(getContext()).inflate(
					layoutResID, null));
		} else {
			super.setContentView(layoutResID);
		}
	}

	public View findViewById2(int id) {
		// When base exists, the search covers only the content frame, not the action bar or the
		// header.
		return (base != null) ? base.findViewById(id) : super.findViewById(id);
	}

	public View findViewWithTag2(Object tag) {
		// Without a base layout this returns null rather than searching the window;
		// findViewsWithText2 likewise leaves outViews untouched.
		return (base != null) ? base.findViewWithTag(tag) : null;
	}

	public void findViewsWithText2(ArrayList<View> outViews,
			CharSequence searched, int flags) {
		if (base != null)
			base.findViewsWithText(outViews, searched, flags);
	}

	public ActionBarView getActionBarView() {
		return actionBar;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	public void setHaveHeader(Boolean haveTitle) {
		// GONE removes the header from the layout, so it takes no space.
		frame_header.setVisibility(haveTitle ? View.VISIBLE : View.GONE);
	}

	public void setHeaderTitle(CharSequence title) {
		txt_header_title.setText(title);
	}

	public void setHeaderIconDrawable(Drawable drawable) {
		img_header_icon.setImageDrawable(drawable);
	}

	public void setHeaderIconBitmap(Bitmap bitmap) {
		img_header_icon.setImageBitmap(bitmap);
	}

	public void setHeaderIconResource(int resourceID) {
		img_header_icon.setImageResource(resourceID);
	}

}
