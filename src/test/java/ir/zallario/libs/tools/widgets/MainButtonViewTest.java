/*
 * Tests MainButtonView inside the app's real main screen. Each title, text, description, count and
 * image part is shown only when it has content. The setters change visibility at once.
 */
package ir.zallario.libs.tools.widgets;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.zallario.libs.tools.R;
import ir.zallario.privates.hamayeshevfe.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainButtonViewTest {

	private static int visibility(final View parent, final int id) {
		return parent.findViewById(id).getVisibility();
	}

	@Test
	public void emptyLinesAndMissingImagesHideAndSetOnesShow() {
		final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first child of row3 is the about-the-conference button.
		final MainButtonView button = (MainButtonView) ((ViewGroup) activity
				.findViewById2(ir.zallario.privates.hamayeshevfe.R.id.row3)).getChildAt(0);
		assertEquals("درباره همایش", ((TextView) button.findViewById(R.id.textViewTitle)).getText().toString());
		// In this button, only the title and the top image are set, so every other part is GONE.
		assertEquals(View.VISIBLE, visibility(button, R.id.textViewTitle));
		assertEquals(View.VISIBLE, visibility(button, R.id.imageViewUp));
		assertEquals(View.GONE, visibility(button, R.id.imageViewLeft));
		assertEquals(View.GONE, visibility(button, R.id.textViewText));
		assertEquals(View.GONE, visibility(button, R.id.textViewDes));
		assertEquals(View.GONE, visibility(button, R.id.textViewCount));

		button.setDes("des");
		// An empty title hides its view in the same way as an unset one does, and a null drawable
		// hides its image.
		button.setTitle("");
		button.setImageDrawableLeft(new ColorDrawable(0xff000000));
		button.setImageDrawableUp(null);
		assertEquals(View.VISIBLE, visibility(button, R.id.textViewDes));
		assertEquals(View.GONE, visibility(button, R.id.textViewTitle));
		assertEquals(View.VISIBLE, visibility(button, R.id.imageViewLeft));
		assertEquals(View.GONE, visibility(button, R.id.imageViewUp));
	}
}
