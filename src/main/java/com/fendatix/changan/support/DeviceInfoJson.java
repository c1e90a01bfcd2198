/*
 * Builds a JSON string with the Wi-Fi MAC address and a device id. The id is taken from the
 * telephony device id, then the MAC, then Settings.Secure.ANDROID_ID. Returns null if any step
 * throws.
 */
package com.fendatix.changan.support;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeviceInfoJson {

	/**
	 * 获取设备信息
	 *
	 * @param context
	 * @return
	 */
	public static String buildDeviceInfoJson(Context context) {
		try {
			JSONObject jsonObject = new JSONObject();
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			jsonObject.put("mac", mac);

			// The MAC replaces an empty telephony id only when it differs from the fixed address
			// compared here; otherwise ANDROID_ID is tried next.
			if (TextUtils.isEmpty(device_id) && !"02:00:00:00:00:00".equals(mac)) {
				device_id = mac;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(context.getContentResolver(),
						Settings.Secure.ANDROID_ID);
			}

			jsonObject.put("device_id", device_id);

			return jsonObject.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
