package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Weibo SDK's answer callback (the Weibo SDK is not served by any registry).
 */
public interface h {
    void a(e resp);
}
