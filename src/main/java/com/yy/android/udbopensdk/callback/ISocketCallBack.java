/*
 * Per-request callback used by SocketConnect. Connection failures reach onFail through a post to
 * the main looper.
 */
package com.yy.android.udbopensdk.callback;

/**
 * Receives the outcome of one socket request, on the main looper: the reply with the account
 * data the request's ISocketParams takes from it, or a failure text.
 */
public interface ISocketCallBack {
    void onFail(String errMsg);

    void onResult(IUdbResult result, Object accountData);
}
