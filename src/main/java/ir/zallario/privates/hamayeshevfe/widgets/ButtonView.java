/*
 * Inflates a button layout holding a text label between optional top and bottom views, and lets
 * callers change its text, text size, inner padding and whether the top and bottom views show.
 * Settings come from XML attributes when inflated from a layout, otherwise from the defaults in
 * uiInit: a fixed sample label, both edge views visible and no padding. The attributes are read
 * before the layout is inflated and applied through the public setters only after findViewById has
 * found the child views, since those setters dereference them.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;

public class ButtonView extends FrameLayout {

    private ViewGroup parent;
    private TextView txt_text;
    private View top;
    private View bottom;

    public ButtonView(Context context) {
        super(context);

        uiInit(null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);

        uiInit(attrs);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        uiInit(attrs);
    }

    private void uiInit(AttributeSet attrs) {
        // These defaults apply only when attrs is null, as with the one-argument constructor.
        CharSequence text = "SampleCo";
        boolean haveTop = true;
        boolean haveBottom = true;
        int innerPadding = 0;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ButtonView);
            // an unset text attribute gives null, not the default above
            text = typedArray.getString(R.styleable.ButtonView_text);
            haveTop = typedArray.getBoolean(R.styleable.ButtonView_have_top, true);
            haveBottom = typedArray.getBoolean(R.styleable.ButtonView_have_bottom, true);
            innerPadding = typedArray.getDimensionPixelSize(R.styleable.ButtonView_inner_padding, 0);
            // All values are copied into locals before the TypedArray is recycled, since it must
            // not be read afterwards.
            typedArray.recycle();
        }

        inflate(getContext(), R.layout.view_button, this);

        parent = (ViewGroup) findViewById(R.id.parent);
        txt_text = (TextView) findViewById(R.id.txt_text);
        top = findViewById(R.id.top);
        bottom = findViewById(R.id.bottom);

        setText(text);
        setHaveTop(haveTop);
        setHaveBottom(haveBottom);
        setInnerPadding(innerPadding);
    }

    public void setInnerPadding(int padding) {
        // Padding goes on the inner parent view rather than on this frame, the same on all four
        // sides; a value of 12 from getDimensionPixelSize gives 12 px on each side.
        parent.setPadding(padding, padding, padding, padding);
    }

    public TextView getTextView() {
        return txt_text;
    }

    public void setTextSize(float size) {
        // TextView.setTextSize(float) takes scaled pixels (sp), not raw pixels.
        txt_text.setTextSize(size);
    }

    public CharSequence getText() {
        return txt_text.getText();
    }

    public void setText(CharSequence value) {
        txt_text.setText(value);
    }

    public void setHaveTop(boolean value) {
        // GONE rather than INVISIBLE, so a hidden edge view also gives up its space in the layout.
        top.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    public void setHaveBottom(boolean value) {
        bottom.setVisibility(value ? View.VISIBLE : View.GONE);
    }

}
