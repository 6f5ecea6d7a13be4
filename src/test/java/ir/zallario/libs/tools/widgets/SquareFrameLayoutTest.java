/*
 * Tests the sizing modes, size caps and background layers of SquareFrameLayout. The helpers
 * measure with 200 px of width and 100 px of height and report the result as "WxH". The layer test
 * checks that each flag adds or removes its layer and that the hashour alpha is limited to 0 to 1.
 */
package ir.zallario.libs.tools.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.View.MeasureSpec;

import ir.zallario.libs.tools.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SquareFrameLayoutTest {

	/**
	 * The size type is read from the attribute set, so only the constructor that takes attributes
	 * sees it.
	 */
	private static SquareFrameLayout layout(final String sizeType) {
		return new SquareFrameLayout(RuntimeEnvironment.getApplication(),
				Robolectric.buildAttributeSet().addAttribute(R.attr.size_type, sizeType).build());
	}

	private static String measured(final String sizeType) {
		return measured(layout(sizeType), MeasureSpec.EXACTLY);
	}

	private static String measured(final SquareFrameLayout layout, final int widthMode) {
		layout.measure(MeasureSpec.makeMeasureSpec(200, widthMode),
				MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
		return layout.getMeasuredWidth() + "x" + layout.getMeasuredHeight();
	}

	@Test
	public void sizeTypesTieWidthAndHeight() {
		// With 200 wide and 100 high: follow_width gives 200 for both sides; follow_height and
		// follow_min give 100; follow_max gives 200; reverse swaps the sides to 100x200.
		assertEquals("200x100", measured("normal"));
		assertEquals("200x200", measured("follow_width"));
		assertEquals("100x100", measured("follow_height"));
		assertEquals("100x100", measured("follow_min"));
		assertEquals("200x200", measured("follow_max"));
		assertEquals("100x200", measured("reverse"));
	}

	@Test
	public void sizesNotModesDecideAndMaxSizesCap() {
		// With AT_MOST instead of EXACTLY the result is still 100x100, so only the sizes, not the
		// spec modes, decide.
		assertEquals("100x100", measured(layout("follow_min"), MeasureSpec.AT_MOST));

		final SquareFrameLayout capped = layout("normal");
		capped.setMaxWidth(50);
		capped.setMaxHeight(80);
		// Each cap applies to its own side: 200 is capped to 50, and 100 is capped to 80.
		assertEquals("50x80", measured(capped, MeasureSpec.EXACTLY));
	}

	@Test
	public void threeBackgroundLayersFollowTheirFlags() {
		final SquareFrameLayout layout = layout("normal");
		// The three layers are children in a fixed order: highlight, hashour, border.
		assertEquals(3, layout.getChildCount());
		final View highlight = layout.getChildAt(0);
		final View hashour = layout.getChildAt(1);
		final View border = layout.getChildAt(2);
		assertTrue(highlight.getBackground() instanceof StateListDrawable);
		assertNotNull(border.getBackground());
		assertEquals(View.VISIBLE, hashour.getVisibility());
		assertNotNull(hashour.getBackground());
		assertEquals(0f, hashour.getAlpha(), 0f);
		layout.setHashourAlpha(3f);
		// An alpha of 3 is limited to 1.
		assertEquals(1f, hashour.getAlpha(), 0f);

		layout.setAddHighlight(false);
		layout.setAddHashour(false);
		layout.setAddBorder(false);
		assertNull(highlight.getBackground());
		// With its flag off, the hashour layer is hidden as INVISIBLE rather than GONE, and its
		// background is dropped.
		assertEquals(View.INVISIBLE, hashour.getVisibility());
		assertNull(hashour.getBackground());
		assertNull(border.getBackground());

		// Without attributes the layout adds no layer children.
		assertEquals(0, new SquareFrameLayout(RuntimeEnvironment.getApplication()).getChildCount());
	}
}
