/*
 * Provides a TextView that reads click and long-click method names and a typeface asset path from
 * its own XML styleable. At construction, ui_init passes the method names to _MethodCaller and
 * applies the typeface through AssetUtils, falling back to the shared defaultTypefaceAddress.
 * Unlike the edit and radio widgets, its text is not passed through any conversion.
 */
package ir.zallario.libs.tools.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import ir.zallario.libs.tools.R;
import ir.zallario.libs.tools.utils.AssetUtils;

public class AutoTextView extends TextView {
	/**
	 * Shared by every AutoTextView and read only in ui_init when the XML has no typeface_address,
	 * so it must be set before such views are constructed.
	 */
	public static String defaultTypefaceAddress = null;

	public AutoTextView(Context context) {
		super(context);
		ui_init(null);
	}

	public AutoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ui_init(attrs);
	}

	public AutoTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ui_init(attrs);
	}

	public AutoTextView getView() {
		return this;
	}

	@SuppressLint("NewApi")
	protected void ui_init(AttributeSet attrs) {
		String typefaceAddress = null;
		if (attrs != null) {
			TypedArray a = getContext()
					.obtainStyledAttributes(attrs, R.styleable.AutoTextView);
			setOnClickMethod(a.getString(R.styleable.AutoTextView_on_click));
			setOnLongClickMethod(a
					.getString(R.styleable.AutoTextView_on_long_click));
			typefaceAddress = a
					.getString(R.styleable.AutoTextView_typeface_address);
			a.recycle();
		}
		if (!isInEditMode()) {
			if (typefaceAddress != null)
				setTypefaceAddress(typefaceAddress);
			else
				setTypefaceAddress(defaultTypefaceAddress);
		}
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public void setTypefaceAddress(String typefaceAddress) {
		// The typeface is replaced only when AssetUtils reports a successful load.
		if (AssetUtils.load(getContext(), Typeface.class, typefaceAddress))
			setTypeface(AssetUtils.get(Typeface.class, typefaceAddress));
	}

	public <T> void setOnClickMethod(T reciver, String methodName) {
		_MethodCaller.setOnClickMethod(getView(), reciver, methodName);
	}

	public void setOnClickMethod(String methodName) {
		_MethodCaller.setOnClickMethod(getView(), methodName);
	}

	public <T> void setOnLongClickMethod(T reciver, String methodName) {
		_MethodCaller.setOnLongClickMethod(getView(), reciver, methodName);
	}

	public void setOnLongClickMethod(String methodName) {
		_MethodCaller.setOnLongClickMethod(getView(), methodName);
	}
}
