package com.yy.android.udbopensdk.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device helpers of the sign-in SDK. The SDK's init hands in the application context.
 */
public class CommonUtils {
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
}
