/*
 * Three static screens read their content from the last downloaded control and fall back to
 * Static's defaults when there is none. Register opens the control's form URL, or DEF_REGISTER
 * once every control is deleted. Contact shows one TextView per address element, in order, and a
 * map text with the marker and camera values taken from the location string. About opens the
 * programmer dialog, whose buttons open Static's links and whose return button dismisses it.
 */
package ir.zallario.privates.hamayeshevfe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.zallario.privates.hamayeshevfe.R;
import ir.zallario.privates.hamayeshevfe.TestData;
import ir.zallario.privates.hamayeshevfe.app.Static;
import ir.zallario.privates.hamayeshevfe.db.Control;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StaticActivitiesTest {

	/**
	 * Each call pops one started intent, so calls must follow clicks one for one and in order.
	 */
	private static Uri nextOpenedLink() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData();
	}

	@Test
	public void registerDownloadOpensTheControlsFormElseTheDefault() {
		final Control control = TestData.newLastControl();
		control.setRegister("http://conference.example/form.pdf");
		control.save();
		HamayeshRegisterActivity activity = Robolectric.buildActivity(HamayeshRegisterActivity.class).setup().get();
		final View download = activity.findViewById(R.id.frame_download);
		assertEquals(View.VISIBLE, download.getVisibility());
		download.performClick();
		assertEquals(Uri.parse("http://conference.example/form.pdf"), nextOpenedLink());

		// With every control deleted, the freshly built screen has to fall back to
		// Static.DEF_REGISTER.
		Control.delete(Control.getAll());
		activity = Robolectric.buildActivity(HamayeshRegisterActivity.class).setup().get();
		activity.findViewById(R.id.frame_download).performClick();
		assertEquals(Uri.parse(Static.DEF_REGISTER), nextOpenedLink());
	}

	@Test
	public void contactShowsTheControlsAddressAndAMarkerAtItsLocation() {
		final Control control = TestData.newLastControl();
		control.setAddress("<add>Venue street</add><tel>Tel 1234</tel><mail>Mail info@x.example</mail>");
		// Semicolon-separated fields: name, latitude, longitude, zoom, bearing, tilt, as the map
		// text assertions show; for example 35.5 appears as 35.500000 and 12 as zoom 12.0.
		control.setLocation("Hall;35.5;51.25;12;10;5");
		control.save();
		final HamayeshConnectActivity activity = Robolectric.buildActivity(HamayeshConnectActivity.class).setup()
				.get();
		final ViewGroup frame = (ViewGroup) activity.findViewById(R.id.frame);
		assertEquals(3, frame.getChildCount());
		assertEquals("Venue street", ((TextView) frame.getChildAt(0)).getText().toString());
		assertEquals("Tel 1234", ((TextView) frame.getChildAt(1)).getText().toString());
		assertEquals("Mail info@x.example", ((TextView) frame.getChildAt(2)).getText().toString());

		// Here the map view found under mapFragment is a TextView that describes the map; each
		// assertion passes the whole text as its message.
		final String map = ((TextView) activity.findViewById(R.id.mapFragment)).getText().toString();
		assertTrue(map, map.contains("marker: Hall (35.500000, 51.250000)"));
		assertTrue(map, map.contains("zoom 12.0 bearing 10.0 tilt 5.0"));
		activity.findViewById(R.id.frame_map).performClick();
		// The control sets no map link, so the map frame opens Static.DEF_MAP.
		assertEquals(Uri.parse(Static.DEF_MAP), nextOpenedLink());
	}

	@Test
	public void aboutOpensTheProgrammerDialogWhoseButtonsOpenLinksAndClose() {
		final HamayeshAboutActivity activity = Robolectric.buildActivity(HamayeshAboutActivity.class).setup().get();
		activity.findViewById(R.id.frame_programmer).performClick();
		final Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ProgrammerDialog);
		dialog.findViewById(R.id.button_blog).performClick();
		assertEquals(Uri.parse(Static.URL_BLOG), nextOpenedLink());
		dialog.findViewById(R.id.button_email).performClick();
		assertEquals(Uri.parse(Static.URL_EMAIL), nextOpenedLink());
		dialog.findViewById(R.id.button_return).performClick();
		// The return button must dismiss the dialog, not merely hide its content.
		assertFalse(dialog.isShowing());
	}
}
