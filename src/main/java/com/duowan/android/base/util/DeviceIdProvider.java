/*
 * Reads ANDROID_ID from Settings.Secure and turns null into an empty string, so callers never get
 * null.
 */
package com.duowan.android.base.util;

import android.content.Context;
import android.provider.Settings;

/**
 * The id this device sends in each session: the system's ANDROID_ID.
 */
public class DeviceIdProvider {
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
