/*
 * Tests FarsiUtils shaping. Convert turns Persian letters into their joined presentation forms,
 * and the text widgets show text that is already converted. ConvertForDrawOnBitmap also reverses
 * the shaped letters for drawing left to right, but keeps runs of digits in order.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import ir.zallario.libs.tools.widgets.AutoEditText;
import ir.zallario.libs.tools.widgets.AutoRadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FarsiUtilsTest {
	/** "سلام": initial seen, lam-alef ligature in the middle, final mim on its own. */
	private static final String SALAM = "\uFEB3\uFEFC\uFEE1";

	@Test
	public void wordsTakeTheirJoiningFormsAndLamAlefJoins() {
		assertEquals(SALAM, FarsiUtils.Convert("سلام"));
		// Lam followed by alef becomes one ligature character.
		assertEquals("\uFEFB", FarsiUtils.Convert("لا"));
		assertEquals("\uFB90\uFEE8\uFEAA", FarsiUtils.Convert("کند"));
		// The zero-width non-joiner comes out as a space, and each side takes its own word-final
		// forms.
		assertEquals("\uFEE3\uFEE6 \uFB90\uFEEA", FarsiUtils.Convert("من\u200Cکه"));
		// Latin letters, digits and spaces pass through unchanged.
		assertEquals("abc 12", FarsiUtils.Convert("abc 12"));
		assertNull(FarsiUtils.Convert((String) null));
		assertNull(FarsiUtils.Convert((CharSequence) null));
	}

	@Test
	public void drawingOnABitmapReversesTheTextButKeepsNumbers() {
		// The word comes after the number once the line is reversed, and "1392/12" keeps its
		// order.
		assertEquals("1392/12 " + new StringBuilder(SALAM).reverse(), FarsiUtils.ConvertForDrawOnBitmap("سلام 1392/12"));
	}

	@Test
	public void editTextAndRadioButtonShowTheConvertedText() {
		final Context context = RuntimeEnvironment.getApplication();
		final AutoEditText editText = new AutoEditText(context);
		editText.setText("سلام");
		assertEquals(SALAM, editText.getText().toString());
		final AutoRadioButton radioButton = new AutoRadioButton(context);
		radioButton.setText("سلام");
		assertEquals(SALAM, radioButton.getText().toString());
	}
}
