/*
 * Checks that the home image in ProgramActivity's action bar finishes that screen and starts
 * MainActivity, with Robolectric running the activity without a device.
 */
package ir.zallario.privates.hamayeshevfe.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.activity.MainActivity;
import ir.zallario.privates.hamayeshevfe.activity.ProgramActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActionBarViewTest {

	@Test
	public void homeClosesTheScreenAndOpensTheMainScreen() {
		final ProgramActivity activity = Robolectric.buildActivity(ProgramActivity.class).setup().get();
		activity.findViewById(R.id.img_home).performClick();
		assertTrue(activity.isFinishing());
		// The intent the shadow application recorded as started is checked only for its target
		// class; its flags and extras are not tested.
		assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
	}
}
