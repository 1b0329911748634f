package com.sina.weibo.sdk.api.share;

import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API (the Weibo SDK is not served by any registry):
 * whether Weibo is installed and supports this API, registering the app key, sending a share
 * and reading Weibo's answer from an intent.
 */
public interface IWeiboShareAPI {
    boolean isWeiboAppInstalled();

    boolean isWeiboAppSupportAPI();

    boolean registerApp();

    boolean sendRequest(SendMultiMessageToWeiboRequest request);

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
