package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's error (the QQ open SDK is not served by any registry): the
 * message.
 */
public class UiError {
    public String errorMessage;

    /**
     * The SDK's UiError also holds errorCode and errorDetail.
     */
    public UiError(String message) {
        errorMessage = message;
    }
}
