/*
 * Builds the program table from the last control's programs XML. Each item becomes a row showing
 * its title, time and date after one leading child, and row backgrounds alternate between the two
 * grey colours starting with the darker one. With no programs set, the table holds the leading
 * child and one row whose update button starts a sync and closes the screen.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.db.Control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgramActivityTest {

	/**
	 * The cast fails unless the row's background is a plain ColorDrawable, so this helper also
	 * pins rows to solid colours.
	 */
	private static int background(final View row) {
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void programsBecomeRowsInAlternatingGreys() {
		final Control control = TestData.newLastControl();
		// Three items are given, and each child element maps to the TextView of the same name.
		control.setPrograms("<items><item><date>d1</date><time>t1</time><title>first</title></item>"
				+ "<item><date>d2</date><time>t2</time><title>second</title></item>"
				+ "<item><date>d3</date><time>t3</time><title>third</title></item></items>");
		control.save();
		final ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class).setup().get();
		final TableLayout table = (TableLayout) activity.findViewById(R.id.table);
		// Three items plus the leading child give four children, so item n sits at child n.
		assertEquals(4, table.getChildCount());
		final View second = table.getChildAt(2);
		assertEquals("second", ((TextView) second.findViewById(R.id.title)).getText().toString());
		assertEquals("t2", ((TextView) second.findViewById(R.id.time)).getText().toString());
		assertEquals("d2", ((TextView) second.findViewById(R.id.date)).getText().toString());
		final int gray = activity.getResources().getColor(R.color.gray);
		final int grayDark = activity.getResources().getColor(R.color.gray_dark);
		// Odd children get gray_dark and even ones get gray: children 1 and 3 are dark, child 2 is
		// light.
		assertEquals(grayDark, background(table.getChildAt(1)));
		assertEquals(gray, background(second));
		assertEquals(grayDark, background(table.getChildAt(3)));
	}

	@Test
	public void withNoProgramsTheUpdateRowSyncsAndCloses() {
		TestData.newLastControl().save();
		final ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class).setup().get();
		final TableLayout table = (TableLayout) activity.findViewById(R.id.table);
		// With no programs, only the leading child and the update row are present.
		assertEquals(2, table.getChildCount());
		table.getChildAt(1).findViewById(R.id.update).performClick();
		assertTrue(activity.isFinishing());
	}
}
