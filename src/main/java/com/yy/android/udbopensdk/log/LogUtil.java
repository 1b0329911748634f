/*
 * Thin wrapper over android.util.Log that formats only when arguments are given.
 */
package com.yy.android.udbopensdk.log;

import android.util.Log;

import com.yy.android.udbopensdk.UdbConfig;

/**
 * The SDK's log: a format and its arguments (String.format), or a ready text when there are no
 * arguments. Info lines are written only when UdbConfig is set to debug; errors always.
 */
public class LogUtil {
    public static void i(String tag, String format, Object... args) {
        if (UdbConfig.INSTANCE.isDebug()) {
            // With debug off, the formatting is skipped entirely.
            Log.i(tag, text(format, args));
        }
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, text(format, args));
    }

    private static String text(String format, Object[] args) {
        // Without arguments a lone % in a ready text is printed, not parsed. With arguments, ("%s
        // ms", 35) gives "35 ms".
        return args.length == 0 ? format : String.format(format, args);
    }
}
