/*
 * Checks that the archive screen turns each anchor in a stored story's HTML into a button in that
 * story's row, and that clicking a button starts an activity whose data is that anchor's href. The
 * story gets a far-ahead date, and its row position is looked up by id instead of being assumed.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.widgets.ArchiveNewItem;
import ir.zallario.privates.hamayeshevfe.widgets.ButtonView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {

	@Test
	public void eachLinkOfAStoryBecomesAButtonThatOpensIt() {
		TestData.feed("archivetest:1", "آرشیو",
				"<p><a href=\"http://conference.example/p/1.pdf\">first</a> and <a href=\"http://conference.example/p/2.pdf\">second</a></p>",
				TestData.future(9));
		final ArchiveActivity activity = Robolectric.buildActivity(ArchiveActivity.class).setup().get();
		final ListView listView = (ListView) activity.findViewById(R.id.listView);
		// An empty prefix keeps every feed, so indexOf gives this story's adapter position even
		// when rows from other tests are listed too.
		final int position = TestData.ids(TestData.items(listView.getAdapter()), "").indexOf("archivetest:1");
		final ArchiveNewItem row = (ArchiveNewItem) listView.getAdapter().getView(position, null, listView);
		assertEquals("title archivetest:1", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());

		final ViewGroup links = (ViewGroup) row.findViewById(R.id.lst_items);
		// Two anchors give two children, in anchor order, so child 1 is the second link.
		assertEquals(2, links.getChildCount());
		final ButtonView second = (ButtonView) links.getChildAt(1);
		assertEquals("second", second.getText().toString());
		second.performClick();
		// The click records the started intent on the application's shadow; its data must be the
		// second href, not the first.
		assertEquals(Uri.parse("http://conference.example/p/2.pdf"),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
	}
}
