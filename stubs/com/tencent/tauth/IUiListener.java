package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK's callback (the QQ open SDK is not served by any registry): QQ's answer
 * as JSON, an error, or a cancel.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
