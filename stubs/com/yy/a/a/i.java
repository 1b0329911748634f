package com.yy.a.a;

/**
 * Stand-in for the statistics SDK's report policy on leaving a screen (the SDK is not served by
 * any registry): REPORT_ON_FUTURE_RESUME keeps the screen's report until the app is resumed.
 */
public enum i {
    REPORT_ON_FUTURE_RESUME
}
