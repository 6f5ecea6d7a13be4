/*
 * Builds a device identifier by trying sources in a fixed order and returning the first usable
 * one: the hardware serial, the IMEI, the Bluetooth MAC, the Wi-Fi MAC, and finally digits derived
 * from Build fields. Each result is a fixed prefix plus a two-letter tag naming the source,
 * followed by characters taken from that source. Exceptions from a source, such as a missing
 * permission or service, are swallowed and the next source is tried.
 */
package ir.zallario.libs.tools.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class DeviceUtiles {
	public static String getDeviceCode(Context context) {
		/* Serial */
		final String serial = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? android.os.Build.SERIAL : null;
		// The serial needs at least eight characters. It is cut to its first eight and rejected
		// when those are all zeros.
		if ((serial != null) && (!"unknown".equalsIgnoreCase(serial)) && (serial.length() >= 8)) {
			String sserial = serial.substring(0, 8);
			if (!sserial.equalsIgnoreCase("00000000")) {
				return "8271BS" + sserial;
			}
		}

		/* IMEI */
		try {
			TelephonyManager TelephonyMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String IMEI = TelephonyMgr.getDeviceId();
			if ((IMEI != null) && (IMEI.length() == 15)) {
				// A 15-character IMEI contributes the characters at indexes 2 to 9.
				IMEI = IMEI.substring(2, 10);
				if (!IMEI.equalsIgnoreCase("00000000")) {
					return "8271IM" + IMEI;
				}
			}
		} catch (Throwable t) {
		}

		/* Bluetooth MAC */
		try {
			BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
			String address = bluetoothAdapter.getAddress();
			if (address != null) {
				// Dashes become colons so both MAC formats split the same way. For example,
				// "AA-BB-CC-DD-EE-FF" yields "AABBCCDD".
				address = address.replace("-", ":");
				String[] addressPart = address.split(":");
				if ((addressPart != null) && (addressPart.length >= 4)) {
					return "8271BT" + addressPart[0] + addressPart[1] + addressPart[2] + addressPart[3];
				}
			}
		} catch (Throwable t) {
		}

		/* WIFI MAC */
		try {
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String address = wifiManager.getConnectionInfo().getMacAddress();
			if (address != null) {
				address = address.replace("-", ":");
				String[] addressPart = address.split(":");
				if ((addressPart != null) && (addressPart.length >= 4)) {
					return "8271WF" + addressPart[0] + addressPart[1] + addressPart[2] + addressPart[3];
				}
			}
		} catch (Throwable e) {
		}

		/* Build Info */
		final String devCode = "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() + Build.HOST.length() % 10 + Build.ID.length() % 10 + Build.PRODUCT.length() % 10
                + Build.TYPE.length() % 10;
		return "827174" + devCode;
	}
}
