package com.yy.a.a;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the statistics SDK's entry (the SDK is not served by any registry; its report
 * server is not rebuilt). a() gives the one instance; a(context, appKey, appId, channel, time)
 * starts it; a(uid, activity) marks a screen resumed and a(activity, policy) paused; this
 * stand-in sends nothing.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context, String appKey, String appId, String channel, l timeProvider) {
    }

    public void a(long uid, Activity activity) {
    }

    public void a(Activity activity, i policy) {
    }
}
