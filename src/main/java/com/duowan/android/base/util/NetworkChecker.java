/*
 * Each check gets the active NetworkInfo from ConnectivityManager through getActiveNetwork. A
 * missing service or a missing network counts as offline.
 */
package com.duowan.android.base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Facts about the active network connection.
 */
public class NetworkChecker {
	private static NetworkInfo getActiveNetwork(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// A network that exists but is not yet connected returns false.
		return info != null && info.isConnected();
	}

	public static boolean isWifi(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// TYPE_WIFI counts only when that network is also connected.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	/**
	 * The type name of the active network, e.g. "WIFI" or "MOBILE", or "无网络" when there is none.
	 */
	public static String getNetworkTypeName(Context context) {
		NetworkInfo info = getActiveNetwork(context);
		// getTypeName is returned even when the network is not connected.
		return info == null ? "无网络" : info.getTypeName();
	}
}
