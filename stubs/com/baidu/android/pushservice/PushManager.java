package com.baidu.android.pushservice;

import android.content.Context;

/**
 * Stand-in for the Baidu push SDK's entry (the SDK is not served by any registry; its push server
 * is not rebuilt). startWork(context, loginType, apiKey) would bind the app to the push service;
 * this stand-in binds to nothing, so no push message ever arrives.
 */
public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
    }
}
