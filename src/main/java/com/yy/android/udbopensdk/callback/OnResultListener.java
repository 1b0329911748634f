/*
 * Caller-facing counterpart of ISocketCallBack, without the account data.
 */
package com.yy.android.udbopensdk.callback;

/**
 * Receives the answer to one call of OpenUdbSdk, on the main looper: a reply, or a failure text
 * when no reply came.
 */
public interface OnResultListener {
    void onFail(String errMsg);

    void onResult(IUdbResult result);
}
