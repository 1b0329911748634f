package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's request callback (the Weibo SDK is not served by any registry):
 * onComplete gets the reply, onWeiboException a failure.
 */
public interface RequestListener {
    void onComplete(String result);

    void onWeiboException(WeiboException error);
}
