package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's error (the QQ open SDK is not served by any registry): b is the
 * message.
 */
public class UiError {
    public String b;

    public UiError(String message) {
        b = message;
    }
}
