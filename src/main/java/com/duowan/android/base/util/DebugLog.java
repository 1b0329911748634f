/*
 * A global logging switch and varargs helpers that all pass through log, which formats its
 * arguments with Arrays.deepToString.
 */
package com.duowan.android.base.util;

import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

/**
 * Debug output to logcat under the tag "DebugLog", while active.
 */
public class DebugLog {
	private static final String TAG = "DebugLog";

	/**
	 * Static and on by default, so one setActive call affects every caller.
	 */
	private static boolean active = true;

	public static void setActive(boolean isActive) {
		active = isActive;
	}

	public static void log(Object... values) {
		if (active) {
			Log.d(TAG, Arrays.deepToString(values));
		}
	}

	public static void logValue(Object value) {
		log(value);
	}

	public static void logValues(Object... values) {
		log(values);
	}

	public static void logIntent(Intent intent) {
		// A null intent logs as [null, null].
		log(intent, intent == null ? null : intent.getExtras());
	}
}
