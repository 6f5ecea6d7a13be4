/*
 * Inflates the action-bar layout into this frame and wires its home button: tapping it finishes
 * the hosting activity, when the context is one, and then opens the main screen through
 * MainActivity.show. The title text and the home button's visibility are exposed through getter
 * and setter pairs, and each constructor runs the same setup, which leaves the home button shown.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ir.zallario.libs.tools.widgets.AutoTextView;
import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.activity.MainActivity;

public class ActionBarView extends FrameLayout {

    private final boolean haveTitle = false;

    private ImageView img_logo;
    private AutoTextView txt_title;
    private ImageView img_home;

    public ActionBarView(Context context) {
        super(context);

        uiInit(null);
    }

    public ActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        uiInit(attrs);
    }

    public ActionBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        uiInit(attrs);
    }

    /**
     * Shared by all three constructors, so the views are looked up and the listeners set however
     * the view is created.
     */
    private void uiInit(AttributeSet attrs) {
        inflate(getContext(), R.layout.view_actionbar, this);

        img_logo = (ImageView) findViewById(R.id.img_logo);
        txt_title = (AutoTextView) findViewById(R.id.txt_title);
        img_home = (ImageView) findViewById(R.id.img_home);

        img_logo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        img_home.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The current screen is finished before the main screen is started, so it is not
                // left underneath it; with a non-Activity context only the main screen is opened.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
                MainActivity.show(getContext());
            }
        });

        setShowHome(true);
    }

    public boolean haveTitle() {
        return false;
    }

    public CharSequence getTitle() {
        return txt_title.getText();
    }

    public void setTitle(CharSequence value) {
        txt_title.setText(value);
    }

    /**
     * A null value throws NullPointerException when unboxed; false uses GONE, so the button takes
     * no layout space.
     */
    public void setShowHome(Boolean value) {
        img_home.setVisibility(value ? View.VISIBLE : View.GONE);
    }

}
