/*
 * Encodes bytes as one line of Base64 text through the Android codec; NO_WRAP keeps newlines out
 * of the result.
 */
package com.yy.android.udbopensdk.utils;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648 alphabet, with padding, no line breaks), for the tickets the app
 * sends as text.
 */
public class Base64Tools {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
