package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.b.c;

/**
 * Stand-in for the Weibo SDK's request callback (the Weibo SDK is not served by any registry):
 * a(text) gets the reply, a(error) a failure.
 */
public interface h {
    void a(String result);

    void a(c error);
}
