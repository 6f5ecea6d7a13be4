/*
 * A FrameLayout that can reshape its measure specs and stacks three full-size overlay frames
 * (highlight, hashour, border) whose backgrounds come from drawables. The attribute constructors
 * call readAttrs, which rebuilds the overlays and then passes every XML value through the public
 * setters; the one-argument constructor skips this step. onMeasure rewrites the width and height
 * specs according to the SizeType, then caps them by the max sizes. It also wires click and
 * long-click handlers by method name through _MethodCaller and offers toast and activity-launch
 * helpers.
 */
package ir.zallario.libs.tools.widgets;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import ir.zallario.libs.tools.R;

public class SquareFrameLayout extends FrameLayout {

    /**
     * A max of 0 or less means no cap.
     */
    private int maxWidth = 0, maxHeight = 0;
    private float mulWidth = 1, mulHeight = 1;

    private SizeType _sizeType = SizeType.Normal;
    private HashourType _hashourType = HashourType.Left;
    /**
     * Alpha of the hashour frame; the default 0 makes that frame fully transparent on API 11 and
     * later even when it is enabled.
     */
    private float _hashourAlpha = 0;


    /**
     * These start false; readAttrs sets them and defaults each to true.
     */
    private boolean _addBorder = false;
    private boolean _addHashour = false;
    private boolean _addHighlight = false;

    /**
     * Creates no overlay frames, so the overlay setters only record their flags.
     */
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttrs(attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttrs(attrs);
    }

    public SquareFrameLayout getSquareFrameLayout() {
        return this;
    }

    public SquareFrameLayout getView() {
        return getSquareFrameLayout();
    }

    /**
     * Clears all children, then adds the frames in drawing order (highlight at the bottom, border
     * on top); children added later, such as a subclass's inflated layout, are drawn above all
     * three.
     */
    private void initInternalViews() {
        removeAllViews();

        highlightView = new FrameLayout(getContext());
        addView(highlightView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        hashourView = new FrameLayout(getContext());
        addView(hashourView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        borderView = new FrameLayout(getContext());
        addView(borderView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Overlays are built before any setter runs because the setters skip null frames; each
     * adjustHashourFrame call redoes the whole frame, so the last call sees the final values.
     */
    private void readAttrs(AttributeSet attrs) {
        boolean addBorder = true, addHashour = true, addHighlight = true;
        float hashourAlpha = 0;
        int hashourType = 1;

        initInternalViews();
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout);

            // size_type is a SizeType ordinal, from 0 Normal to 5 Reverse.
            setSizeType(ta.getInt(R.styleable.SquareFrameLayout_size_type, 0));
            // A missing on_click gives null and no listener is set; the named method is looked up
            // on the view's Context.
            setOnClickMethod(ta.getString(R.styleable.SquareFrameLayout_on_click));
            setOnLongClickMethod(ta.getString(R.styleable.SquareFrameLayout_on_long_click));

            // The MATCH_PARENT default (-1) fails the > 0 checks in onMeasure, so no cap applies
            // unless the attribute is given.
            setMaxWidth(ta.getDimensionPixelSize(R.styleable.SquareFrameLayout_max_width, ViewGroup.LayoutParams.MATCH_PARENT));
            setMaxHeight(ta.getDimensionPixelSize(R.styleable.SquareFrameLayout_max_height, ViewGroup.LayoutParams.MATCH_PARENT));
            setMulWidth(ta.getFloat(R.styleable.SquareFrameLayout_mul_width, 1));
            setMulHeight(ta.getFloat(R.styleable.SquareFrameLayout_mul_height, 1));

            addBorder = ta.getBoolean(R.styleable.SquareFrameLayout_add_border, true);
            addHashour = ta.getBoolean(R.styleable.SquareFrameLayout_add_hashour, true);
            addHighlight = ta.getBoolean(R.styleable.SquareFrameLayout_add_highlight, true);
            hashourAlpha = ta.getFloat(R.styleable.SquareFrameLayout_hashour_alpha, 0);
            // 1 selects HashourType.Left; the value indexes the enum, so it must be 0 to 2.
            hashourType = ta.getInt(R.styleable.SquareFrameLayout_hashour_type, 1);

            ta.recycle();
        }

        setAddBorder(addBorder);
        setAddHashour(addHashour);
        setAddHighlight(addHighlight);
        setHashourAlpha(hashourAlpha);
        setHashourType(hashourType);
    }

    /**
     * reciver is the object whose public method(View) runs on click; the overload without it uses
     * the view's Context.
     */
    public <T> void setOnClickMethod(T reciver, String method) {
        _MethodCaller.setOnClickMethod(getView(), reciver, method);
    }

    public void setOnClickMethod(String method) {
        _MethodCaller.setOnClickMethod(getView(), method);
    }

    public <T> void setOnLongClickMethod(T reciver, String method) {
        _MethodCaller.setOnLongClickMethod(getView(), reciver, method);
    }

    public void setOnLongClickMethod(String method) {
        _MethodCaller.setOnLongClickMethod(getView(), method);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Works on whole MeasureSpecs, so copying a spec copies both its mode and its size.
        int newWidth = widthMeasureSpec, newHeight = heightMeasureSpec;

        switch (getSizeType()) {
            case FollowWidth:
                newHeight = newWidth;
                break;

            case FollowHeight:
                newWidth = newHeight;
                break;

            case FollowMin:
                // Keeps the spec with the smaller size, width on a tie: width EXACTLY 300 and
                // height AT_MOST 500 both become EXACTLY 300.
                newHeight = newWidth = MeasureSpec.getSize(newWidth) <= MeasureSpec.getSize(newHeight) ? newWidth : newHeight;
                break;

            case FollowMax:
                // Same as FollowMin but keeps the larger size, again width on a tie.
                newHeight = newWidth = MeasureSpec.getSize(newWidth) >= MeasureSpec.getSize(newHeight) ? newWidth : newHeight;
                break;

            case Reverse:
                int temp = newWidth;
                newWidth = newHeight;
                newHeight = temp;
                break;

            default:
                break;
        }

        // Caps come after the size type and keep each spec's mode: FollowWidth with width 300 and
        // maxWidth 200 gives width 200 but height 300, because the height needs its own maxHeight.
        if (maxWidth > 0) {
            newWidth = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(newWidth), maxWidth), MeasureSpec.getMode(newWidth));
        }

        if (maxHeight > 0) {
            newHeight = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(newHeight), maxHeight), MeasureSpec.getMode(newHeight));
        }

        super.onMeasure(newWidth, newHeight);
    }

    public enum SizeType {
        Normal,
        FollowWidth,
        FollowHeight,
        FollowMin,
        FollowMax,
        Reverse
    }

    public enum HashourType {
        X,
        Left,
        Right,
    }

    public SizeType getSizeType() {
        return _sizeType;
    }

    public void setSizeType(SizeType sizeType) {
        _sizeType = sizeType;
    }

    /**
     * type indexes SizeType.values(), so it must be 0 to 5; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setSizeType(int type) {
        setSizeType(SizeType.values()[type]);
    }


    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public float getMulWidth() {
        return mulWidth;
    }

    public void setMulWidth(float mulWidth) {
        this.mulWidth = mulWidth;
    }

    public float getMulHeight() {
        return mulHeight;
    }

    public void setMulHeight(float mulHeight) {
        this.mulHeight = mulHeight;
    }

    public HashourType getHashourType() {
        return _hashourType;
    }

    public void setHashourType(HashourType hashourType) {
        _hashourType = hashourType;

        adjustHashourFrame();
    }

    /**
     * Index into HashourType.values(): 0 X, 1 Left, 2 Right; any other value throws.
     */
    public void setHashourType(int hashourType) {
        setHashourType(HashourType.values()[hashourType]);
    }

    public float getHashourAlpha() {
        return _hashourAlpha;
    }

    /**
     * Only the upper bound is applied: 1.5 is stored as 1, while negative values are stored as
     * given.
     */
    public void setHashourAlpha(float hashourAlpha) {
        _hashourAlpha = Math.min(hashourAlpha, 1.0f);

        adjustHashourFrame();
    }

    private FrameLayout highlightView;

    public boolean getAddHighlight() {
        return _addHighlight;
    }

    /**
     * Resource 0 removes the frame's background; without an overlay frame, only the flag is
     * stored.
     */
    public void setAddHighlight(boolean addHighlight) {
        _addHighlight = addHighlight;

        if (highlightView != null) {
            highlightView.setBackgroundResource(addHighlight ? R.drawable.main_button_back : 0);
        }
    }

    private FrameLayout hashourView;

    public boolean getAddHashour() {
        return _addHashour;
    }

    public void setAddHashour(boolean addHashour) {
        _addHashour = addHashour;

        adjustHashourFrame();
    }

    private FrameLayout borderView;

    public boolean getAddBorder() {
        return _addBorder;
    }

    public void setAddBorder(boolean addBorder) {
        _addBorder = addBorder;

        if (borderView != null) {
            borderView.setBackgroundResource(addBorder ? R.drawable.main_button_border : 0);
        }
    }

    /**
     * When disabled, the background is cleared and the frame made INVISIBLE; when enabled, X uses
     * hashoor3, Right hashoor2, Left or null hashoor, and then the stored alpha is applied.
     */
    private void adjustHashourFrame() {
        if (hashourView != null) {
            if (!_addHashour) {
                hashourView.setBackgroundResource(0);
                hashourView.setVisibility(View.INVISIBLE);
            } else {
                hashourView.setVisibility(View.VISIBLE);

                int res;
                if (_hashourType == HashourType.X) {
                    res = R.drawable.hashoor3;
                } else if (_hashourType == HashourType.Right) {
                    res = R.drawable.hashoor2;
                } else {
                    res = R.drawable.hashoor;
                }

                hashourView.setBackgroundResource(res);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    hashourView.setAlpha(_hashourAlpha);
                } else {
                    // no view alpha before API 11, so the background is dropped instead
                    if (_hashourAlpha <= 1) {
                        hashourView.setBackgroundResource(0);
                    }
                }
            }
        }
    }

    /**
     * length goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or LENGTH_LONG.
     */
    public void toast(String msg, int length) {
        Toast.makeText(getContext(), msg, length).show();
    }

    public void toast(String msg, boolean longToast) {
        toast(msg, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public void toast(String msg) {
        toast(msg, false);
    }

    /**
     * Starts an explicit intent for the class from the view's own Context, with no extras or
     * flags.
     */
    public <T> void startActivity(Class<T> activity) {
        Context c = getContext();
        Intent intent = new Intent(c, activity);
        c.startActivity(intent);
    }

}
