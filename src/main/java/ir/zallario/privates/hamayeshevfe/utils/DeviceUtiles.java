/*
 * Builds a device code by trying sources in order: hardware serial, telephony device id, Bluetooth
 * address, then Wi-Fi MAC address. It returns from the first source that yields usable text, and
 * each source gets its own two-letter tag after a shared prefix. Any exception from a source, such
 * as a missing permission or absent adapter, is swallowed and the next source is tried. If none
 * works, the code is assembled from the lengths of Build fields, so it is not unique across
 * devices.
 */
package ir.zallario.privates.hamayeshevfe.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * 
 * This class contains static helper methods for reading device info
 * 
 * 
 */
public class DeviceUtiles {

	/**
	 * Utilizes of {@link TelephonyManager}, {@link BluetoothAdapter} and {@link WifiManager} and
	 * {@link Build#SERIAL}
	 * 
	 * @return Device unique code
	 */
	public static String getDeviceCode(final Context context) {
		String serial = null;
		// Build.SERIAL is read only from Gingerbread on, so older releases go straight to the
		// other sources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			serial = Build.SERIAL;
		}
		// Only the first eight characters are kept; a serial equal to "unknown" in any case,
		// shorter than eight, or starting with eight zeros falls through.
		if ((serial != null) && !"unknown".equalsIgnoreCase(serial) && (serial.length() >= 8)) {
			final String sserial = serial.substring(0, 8);
			if (!sserial.equalsIgnoreCase("00000000")) {
				return "8271BS" + sserial;
			}
		}
		try {
			final TelephonyManager TelephonyMgr = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			final String IMEI = TelephonyMgr.getDeviceId();
			// Only a 15-character id is used, and the eight characters at indices 2 to 9 are kept,
			// dropping the first two and the last five.
			if ((IMEI != null) && (IMEI.length() == 15)) {
				final String imei = IMEI.substring(2, 10);
				if (!imei.equalsIgnoreCase("00000000")) {
					return "8271IM" + imei;
				}
			}
		} catch (final Throwable e) {
		}
		try {
			final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			final String address = bluetoothAdapter.getAddress();
			if (address != null) {
				// Dashes are treated like colons; with the usual six two-digit groups, the first
				// four are joined into eight hex digits.
				final String[] addressPart = address.replace("-", ":").split(":");
				if ((addressPart != null) && (addressPart.length >= 4)) {
					return "8271BT" + addressPart[0] + addressPart[1] + addressPart[2]
							+ addressPart[3];
				}
			}
		} catch (final Throwable e) {
		}
		try {
			final WifiManager wifiManager = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
			final String address = wifiManager.getConnectionInfo().getMacAddress();
			if (address != null) {
				final String[] addressPart = address.replace("-", ":").split(":");
				if ((addressPart != null) && (addressPart.length >= 4)) {
					return "8271WF" + addressPart[0] + addressPart[1] + addressPart[2]
							+ addressPart[3];
				}
			}
		} catch (final Throwable e) {
		}
		// Each Build field adds its length modulo 10, except DEVICE, whose full length is
		// appended; e.g. a BOARD of length 12 adds "2".
		return "8271" + "74" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
				+ (Build.CPU_ABI.length() % 10) + Build.DEVICE.length() + (Build.HOST.length() % 10)
				+ (Build.ID.length() % 10) + (Build.PRODUCT.length() % 10)
				+ (Build.TYPE.length() % 10);
	}
}
