/*
 * Reads device state for the sign-in SDK from a static application context that init must store
 * first. Until init runs, the id and Wi-Fi checks return empty answers instead of failing. The hex
 * and socket helpers need no context.
 */
package com.yy.android.udbopensdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.Socket;

/**
 * Device helpers of the sign-in SDK. The SDK's init hands in the application context.
 */
public class CommonUtils {
    /**
     * Every static method here shares this field, and a later init call replaces it.
     */
    static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    /**
     * The device's id as the sign-in service knows it: ANDROID_ID (IMEI is not readable on current
     * Android), or "" before init.
     */
    public static String getImei() {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * True when the active network is Wi-Fi; false before init.
     */
    public static boolean isWifiConnected() {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the case of no active network both leave info null, so both end as
        // false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Upper-case hex, two digits a byte; "null" for null.
     */
    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return "null";
        }
        StringBuilder hex = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as FF
            // rather than a sign-extended value.
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    public static String GetPeerIP(Socket socket) {
        InetAddress address = socket.getInetAddress();
        // A socket that was never connected has no remote address, so the result is "" then.
        return address == null ? "" : address.getHostAddress();
    }

    public static int GetPeerPort(Socket socket) {
        return socket.getPort();
    }
}
