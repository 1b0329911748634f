package com.yy.hiidostatis.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the statistics SDK's entry (the SDK is not served by any registry; its report
 * server is not rebuilt). instance() gives the one instance; appStartLaunchWithAppKey starts it;
 * onResume marks a screen resumed and onPause paused; this stand-in sends nothing.
 */
public class HiidoSDK {
    private static final HiidoSDK INSTANCE = new HiidoSDK();

    /**
     * The report policy on leaving a screen: REPORT_ON_FUTURE_RESUME keeps the screen's report
     * until the app is resumed.
     */
    public enum PageActionReportOption {
        REPORT_ON_FUTURE_RESUME
    }

    public static HiidoSDK instance() {
        return INSTANCE;
    }

    public void appStartLaunchWithAppKey(Context context, String appKey, String appId, String channel, OnStatisListener listener) {
    }

    public void onResume(long uid, Activity activity) {
    }

    public void onPause(Activity activity, PageActionReportOption option) {
    }
}
