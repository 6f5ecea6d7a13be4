/*
 * Walks DeviceUtiles through each source of a device code in turn. Each step spoils the source the
 * previous step used. Build fields and system services are changed in place, so the order of the
 * steps matters.
 */
package ir.zallario.libs.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

/**
 * The library's DeviceUtiles and the app's copy give the same codes.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceUtilesTest {

	private static void assertBothGive(final String expected, final Context context) {
		// Both copies must give the same code for every state of the device.
		assertEquals(expected, DeviceUtiles.getDeviceCode(context));
		assertEquals(expected, ir.zallario.privates.hamayeshevfe.utils.DeviceUtiles.getDeviceCode(context));
	}

	@Test
	public void codeComesFromTheFirstUsableSource() {
		final Application context = RuntimeEnvironment.getApplication();
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "ABCD1234XYZ");
		// The code is "8271", then a two-letter source tag, then the first eight characters of the
		// serial.
		assertBothGive("8271BSABCD1234", context);

		// A serial of zeros, or "unknown", is skipped for the phone's IMEI.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "00000000XYZ");
		shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(telephony).setDeviceId("351234567890123");
		// The expected value holds eight digits from inside the IMEI, not its first two. Reading
		// the IMEI needs the phone-state permission granted above.
		assertBothGive("8271IM12345678", context);

		// Robolectric's Wi-Fi MAC is 02:00:00:00:00:00; with no Bluetooth address it is next.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "unknown");
		shadowOf(telephony).setDeviceId("000000000000000");
		// The Wi-Fi code drops the colons of the MAC address and keeps eight hex digits.
		assertBothGive("8271WF02000000", context);

		final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		shadowOf(wifi.getConnectionInfo()).setMacAddress(null);
		ShadowBuild.setBoard("b");
		ShadowBuild.setBrand("br");
		ShadowBuild.setDevice("device12345");
		ShadowBuild.setId("i");
		ShadowBuild.setProduct("prod");
		ShadowBuild.setType("user");
		// When no hardware id is left, the code is built from Build fields. CPU_ABI and HOST stay
		// as the environment sets them, so their digits are worked out here as length mod 10 and
		// are not fixed in the expected value.
		assertBothGive("827174" + "12" + Build.CPU_ABI.length() % 10 + "11" + Build.HOST.length() % 10 + "144",
				context);
	}
}
