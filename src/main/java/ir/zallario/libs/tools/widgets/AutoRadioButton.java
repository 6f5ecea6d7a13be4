/*
 * Provides a RadioButton built like the edit-text widget. At construction, ui_init reads click and
 * long-click method names and a typeface asset path from XML, passes the names to _MethodCaller,
 * and loads the typeface through AssetUtils. Without a path it uses the static
 * defaultTypefaceAddress. String and Spanned text go through FarsiUtils before display.
 */
package ir.zallario.libs.tools.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;

import ir.zallario.libs.tools.R;
import ir.zallario.libs.tools.utils.AssetUtils;
import ir.zallario.libs.tools.utils.FarsiUtils;

@SuppressLint("NewApi")
public class AutoRadioButton extends RadioButton {
	/**
	 * Shared by every AutoRadioButton and used only by ui_init when no typeface_address is given,
	 * so it must be set before such buttons are constructed.
	 */
	public static String defaultTypefaceAddress = null;

	public AutoRadioButton(Context context) {
		super(context);
		ui_init(null);
	}

	public AutoRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		ui_init(attrs);
	}

	public AutoRadioButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ui_init(attrs);
	}

	public AutoRadioButton getView() {
		return this;
	}

	/**
	 * Null method names from missing attributes are passed on as they are. The TypedArray is
	 * recycled right after reading. Typeface loading is skipped in the layout editor, and above
	 * Honeycomb the view uses a software layer.
	 */
	protected void ui_init(AttributeSet attrs) {
		String typefaceAddress = null;
		if (attrs != null) {
			// Reads the attributes declared under the AutoEditText styleable, so this button takes
			// the same attribute names in XML.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutoEditText);
			setOnClickMethod(a.getString(R.styleable.AutoEditText_on_click));
			setOnLongClickMethod(a.getString(R.styleable.AutoEditText_on_long_click));
			typefaceAddress = a.getString(R.styleable.AutoEditText_typeface_address);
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
		// Applies the typeface only if AssetUtils could load the asset; a failed load leaves the
		// current typeface.
		if (AssetUtils.load(getContext(), Typeface.class, typefaceAddress))
			setTypeface(AssetUtils.get(Typeface.class, typefaceAddress));
	}

	/**
	 * Overload resolution sends only statically String arguments here; a CharSequence skips
	 * FarsiUtils.
	 */
	public void setText(String text) {
		super.setText(FarsiUtils.Convert(text));
	}

	/**
	 * Sets the spans first, then converts through the view, so FarsiUtils.Convert sees the text
	 * just set.
	 */
	public void setText(Spanned text) {
		super.setText(text);
		FarsiUtils.Convert(this);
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
