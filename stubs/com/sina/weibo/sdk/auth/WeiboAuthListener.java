package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's sign-in callback (the Weibo SDK is not served by any registry):
 * onCancel on cancel, onComplete with the token values on success, onWeiboException on failure.
 */
public interface WeiboAuthListener {
    void onCancel();

    void onComplete(Bundle values);

    void onWeiboException(WeiboException error);
}
