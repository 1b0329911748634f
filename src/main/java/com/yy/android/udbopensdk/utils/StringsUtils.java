/*
 * Treats null and a zero-length string alike as empty; whitespace counts as content.
 */
package com.yy.android.udbopensdk.utils;

/**
 * String helpers of the sign-in SDK.
 */
public class StringsUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
