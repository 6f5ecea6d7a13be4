/*
 * Draws an ImageView's content clipped to a rounded rectangle that covers the whole view. The clip
 * path is rebuilt from the current size and radius whenever the size changes or the radius is set,
 * and onDraw clips to it between save and restore. The radius starts at 8 dp, converted to pixels
 * with the display density.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    /**
     * The initial 16 is replaced in uiInit by the density-scaled value.
     */
    private float roundRadius = 16.0f;

    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);

        uiInit(null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        uiInit(attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        uiInit(attrs);
    }

    @SuppressLint("InlinedApi")
    private void uiInit(AttributeSet attrs) {
        // path clipping is drawn with a software layer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        // Converts 8 dp to pixels; at density 2.0 this gives a 16 px radius.
        setRoundRadius(8.0f * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the clip limited to this view's own drawing, so later drawing on
        // the same canvas is not clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setRoundRadius();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius() {
        // Before the first layout getWidth and getHeight are 0, so a path built during
        // construction is an empty rectangle until onSizeChanged rebuilds it at the real size.
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, roundRadius, roundRadius, Path.Direction.CW);
    }

    public void setRoundRadius(float value) {
        roundRadius = value;
        setRoundRadius();
    }

}
