/*
 * Holds only a mutable static log tag for connection reports.
 */
package com.yy.android.udbopensdk.connect;

/**
 * The report of connection problems to the feedback server (FeedbackReportTask); its log tag.
 */
public class DataReport {
    public static String TAG = "DataReport";
}
