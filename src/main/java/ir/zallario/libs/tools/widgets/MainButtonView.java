/*
 * Builds a button tile that inflates a layout with four edge images and four text lines, then
 * fills them from XML attributes or from the public setters. The parent constructor runs first.
 * ui_init then reads this view's own attributes, inflates the layout, caches the child views in
 * fields and passes every value through the public setters, so XML and code take one path. Each
 * setter hides its child when given null (or empty text), and every accessor tolerates a missing
 * child. A typeface is applied last, taken from the typeface_address attribute or else the shared
 * static default.
 */
package ir.zallario.libs.tools.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ir.zallario.libs.tools.R;
import ir.zallario.libs.tools.utils.AssetUtils;

public class MainButtonView extends SquareFrameLayout {

    /**
     * Fallback asset path for every instance whose XML gives no typeface_address; ui_init reads
     * it, so changing it affects only views built afterwards.
     */
    public static String defaultTypefaceAddress = null;

    /**
     * The parent's one-argument constructor reads no attributes and creates no highlight, hashour
     * or border frames, so only the inflated layout is added here.
     */
    public MainButtonView(Context context) {
        super(context);
        ui_init(null);
    }

    /**
     * The parent constructor first adds its three overlay frames, so the layout inflated in
     * ui_init comes after them and FrameLayout draws it on top.
     */
    public MainButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ui_init(attrs);
    }

    public MainButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ui_init(attrs);
    }

    /**
     * Attributes are read into locals because the child views do not exist until inflation; null
     * attrs leave every local null, which hides all images and texts and keeps the layout's own
     * colors.
     */
    protected void ui_init(AttributeSet attrs) {
        Drawable imageLeft = null, imageUp = null, imageRight = null, imageDown = null;
        String title = null, text = null, des = null, count = null;
        ColorStateList titleColor = null, textColor = null, desColor = null;
        String typefaceAddress = null;
        if (attrs != null) {
            // Attributes that are not set come back as null, which the setters below treat as hide
            // or leave unchanged.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.MainButtonView);
            imageLeft = ta.getDrawable(R.styleable.MainButtonView_image_left);
            imageUp = ta.getDrawable(R.styleable.MainButtonView_image_up);
            imageRight = ta.getDrawable(R.styleable.MainButtonView_image_right);
            imageDown = ta.getDrawable(R.styleable.MainButtonView_image_down);

            title = ta.getString(R.styleable.MainButtonView_title);
            text = ta.getString(R.styleable.MainButtonView_text);
            des = ta.getString(R.styleable.MainButtonView_des);
            count = ta.getString(R.styleable.MainButtonView_count);

            titleColor = ta.getColorStateList(R.styleable.MainButtonView_title_color);
            textColor = ta.getColorStateList(R.styleable.MainButtonView_text_color);
            desColor = ta.getColorStateList(R.styleable.MainButtonView_des_color);

            typefaceAddress = ta.getString(R.styleable.MainButtonView_typeface_address);

            ta.recycle();
        }

        // Attaches the layout's children directly to this view, after the parent's overlay frames.
        inflate(getContext(), R.layout.view_main_button, this);

        // These lookups must follow inflation; an id the layout lacks yields null, and the guarded
        // setters then do nothing for that slot.
        imageViewLeft = (ImageView) findViewById(R.id.imageViewLeft);
        imageViewUp = (ImageView) findViewById(R.id.imageViewUp);
        imageViewRight = (ImageView) findViewById(R.id.imageViewRight);
        imageViewDown = (ImageView) findViewById(R.id.imageViewDown);

        textViewTitle = (AutoTextView) findViewById(R.id.textViewTitle);
        textViewText = (AutoTextView) findViewById(R.id.textViewText);
        textViewDes = (AutoTextView) findViewById(R.id.textViewDes);
        textViewCount = (AutoTextView) findViewById(R.id.textViewCount);

        // Each setter also sets visibility, so slots with no value collapse to GONE and take no
        // space.
        setImageDrawableLeft(imageLeft);
        setImageDrawableUp(imageUp);
        setImageDrawableRight(imageRight);
        setImageDrawableDown(imageDown);

        setTitle(title);
        setText(text);
        setDes(des);
        setCount(count);

        // A null list from XML is skipped, so the layout's color stays; setDesColor also colors
        // the count line.
        setTitleColor(titleColor);
        setTextColor(textColor);
        setDesColor(desColor);

        // Skipped in the layout editor preview; otherwise the per-view attribute wins over the
        // static default.
        if (!isInEditMode()) {
            if (typefaceAddress != null)
                setTypefaceAddress(typefaceAddress);
            else
                setTypefaceAddress(defaultTypefaceAddress);
        }
    }

    /**
     * The typeface is applied only when AssetUtils.load reports success for this address; on
     * failure the current fonts stay.
     */
    public void setTypefaceAddress(String address) {
        if(AssetUtils.load(getContext(), Typeface.class, address))
            setTypeface(AssetUtils.get(Typeface.class, address));
    }

    /**
     * One Typeface for all four lines, with the title set in BOLD style and the rest in NORMAL.
     */
    public void setTypeface(Typeface typeface) {
        setTypefaceTitle(typeface);
        setTypefaceSubTitle(typeface);
        setTypefaceDes(typeface);
        setTypefaceCount(typeface);
    }

    public void setTypefaceTitle(Typeface typeface) {
        if (textViewTitle != null)
            textViewTitle.setTypeface(typeface, Typeface.BOLD);
    }

    public void setTypefaceSubTitle(Typeface typeface) {
        if (textViewText != null)
            textViewText.setTypeface(typeface, Typeface.NORMAL);
    }

    public void setTypefaceDes(Typeface typeface) {
        if (textViewDes != null)
            textViewDes.setTypeface(typeface, Typeface.NORMAL);
    }

    public void setTypefaceCount(Typeface typeface) {
        if (textViewCount != null)
            textViewCount.setTypeface(typeface, Typeface.NORMAL);
    }

    /**
     * The child view fields stay null until ui_init looks them up; while a field is null, its
     * getters return null and its setters do nothing.
     */
    protected ImageView imageViewLeft;

    public Drawable getImageRight() {
        return imageViewRight != null ? imageViewRight.getDrawable() : null;
    }

    /**
     * A non-null drawable shows the image, and null clears it and sets GONE; every image setter
     * below follows the same rule.
     */
    public void setImageDrawableRight(Drawable drawable) {
        if (imageViewRight != null) {
            imageViewRight.setImageDrawable(drawable);
            imageViewRight.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setImageBitmapRight(Bitmap bitmap) {
        if (imageViewRight != null) {
            imageViewRight.setImageBitmap(bitmap);
            imageViewRight.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        }
    }

    protected ImageView imageViewUp;

    public Drawable getImageUp() {
        return imageViewUp != null ? imageViewUp.getDrawable() : null;
    }

    public void setImageDrawableUp(Drawable drawable) {
        if (imageViewUp != null) {
            imageViewUp.setImageDrawable(drawable);
            imageViewUp.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setImageBitmapUp(Bitmap bitmap) {
        if (imageViewUp != null) {
            imageViewUp.setImageBitmap(bitmap);
            imageViewUp.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        }
    }

    protected ImageView imageViewRight;

    public Drawable getImageLeft() {
        return imageViewLeft != null ? imageViewLeft.getDrawable() : null;
    }

    public void setImageDrawableLeft(Drawable drawable) {
        if (imageViewLeft != null) {
            imageViewLeft.setImageDrawable(drawable);
            imageViewLeft.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setImageBitmapLeft(Bitmap bitmap) {
        if (imageViewLeft != null) {
            imageViewLeft.setImageBitmap(bitmap);
            imageViewLeft.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        }
    }

    protected ImageView imageViewDown;

    public Drawable getImageDown() {
        return imageViewDown != null ? imageViewDown.getDrawable() : null;
    }

    public void setImageDrawableDown(Drawable drawable) {
        if (imageViewDown != null) {
            imageViewDown.setImageDrawable(drawable);
            imageViewDown.setVisibility(drawable != null ? View.VISIBLE : View.GONE);
        }
    }

    public void setImageBitmapDown(Bitmap bitmap) {
        if (imageViewDown != null) {
            imageViewDown.setImageBitmap(bitmap);
            imageViewDown.setVisibility(bitmap != null ? View.VISIBLE : View.GONE);
        }
    }

    protected AutoTextView textViewDes;

    protected AutoTextView textViewText;

    protected AutoTextView textViewTitle;

    protected AutoTextView textViewCount;

    public CharSequence getTitle() {
        return textViewTitle != null ? textViewTitle.getText() : null;
    }

    /**
     * Shown only for non-empty text: setTitle("") and setTitle(null) give GONE, setTitle("5")
     * gives VISIBLE; setText, setDes and setCount follow the same rule.
     */
    public void setTitle(CharSequence value) {
        if (textViewTitle != null) {
            textViewTitle.setText(value);
            textViewTitle.setVisibility(value != null && value.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public CharSequence getText() {
        return textViewText != null ? textViewText.getText() : null;
    }

    public void setText(CharSequence value) {
        if (textViewText != null) {
            textViewText.setText(value);
            textViewText.setVisibility(value != null && value.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public CharSequence getDes() {
        return textViewDes != null ? textViewDes.getText() : null;
    }

    public void setDes(CharSequence value) {
        if (textViewDes != null) {
            textViewDes.setText(value);
            textViewDes.setVisibility(value != null && value.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public CharSequence getCount() {
        return textViewCount != null ? textViewCount.getText() : null;
    }

    public void setCount(CharSequence value) {
        if (textViewCount != null) {
            textViewCount.setText(value);
            textViewCount.setVisibility(value != null && value.length() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A null list is ignored so the previous color stays, while the int overload always applies
     * its color.
     */
    public void setTitleColor(ColorStateList colors) {
        if (colors != null && textViewTitle != null)
            textViewTitle.setTextColor(colors);
    }

    public void setTitleColor(int color) {
        if (textViewTitle != null)
            textViewTitle.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        if (colors != null && textViewText != null)
            textViewText.setTextColor(colors);
    }

    public void setTextColor(int color) {
        if (textViewText != null)
            textViewText.setTextColor(color);
    }

    /**
     * One list colors both the description and the count lines; null leaves both unchanged.
     */
    public void setDesColor(ColorStateList colors) {
        if (colors != null) {
            if (textViewDes != null)
                textViewDes.setTextColor(colors);
            if (textViewCount != null)
                textViewCount.setTextColor(colors);
        }
    }

    public void setDesColor(int color) {
        if (textViewDes != null)
            textViewDes.setTextColor(color);
        if (textViewCount != null)
            textViewCount.setTextColor(color);
    }

}
