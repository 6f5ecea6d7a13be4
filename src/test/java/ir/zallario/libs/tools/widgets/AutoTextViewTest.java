/*
 * Tests AutoTextView fonts and click handlers named by method. A row built from the app's layout
 * must already use the app's font, and a font path that fails to load must leave it as it was.
 * Click and long-click handlers are found by name on a receiver object; a name that is not found
 * has no effect.
 */
package ir.zallario.libs.tools.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.widgets.NewsItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AutoTextViewTest {

	/**
	 * hit records the view it is called with, so the test can see that a call happened. hold
	 * returns true to consume a long click.
	 */
	public static class Receiver {
		View clicked = null;

		public void hit(final View view) {
			this.clicked = view;
		}

		public boolean hold(final View view) {
			return true;
		}
	}

	@Test
	public void rowsTakeTheAppsFontAndAMissingFontKeepsTheCurrentOne() {
		final Context context = RuntimeEnvironment.getApplication();
		final AutoTextView title = (AutoTextView) new NewsItem(context).findViewById(R.id.txt_title);
		final Typeface font = title.getTypeface();
		// The app's font must differ from the one a plain TextView gets.
		assertNotEquals(new TextView(context).getTypeface(), font);
		title.setTypefaceAddress("fonts/missing.ttf");
		assertSame(font, title.getTypeface());
	}

	@Test
	public void clickMethodsAreCalledByNameAndAMissingOneIsOnlyLogged() {
		final Context context = RuntimeEnvironment.getApplication();
		final AutoTextView view = new AutoTextView(context);
		// In a parent, as in a layout: an unconsumed long click asks it for a context menu.
		new FrameLayout(context).addView(view);
		final Receiver receiver = new Receiver();
		view.setOnClickMethod(receiver, "hit");
		view.performClick();
		assertSame(view, receiver.clicked);

		view.setOnLongClickMethod(receiver, "hold");
		// The long click reports true only when the named method returns true.
		assertTrue(view.performLongClick());
		// A void method cannot consume the long click.
		view.setOnLongClickMethod(receiver, "hit");
		assertFalse(view.performLongClick());

		receiver.clicked = null;
		view.setOnClickMethod(receiver, "missing");
		view.performClick();
		// A method that is not found raises nothing and calls nothing.
		assertNull(receiver.clicked);
	}
}
