package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Weibo SDK's answer (the Weibo SDK is not served by any registry): b is 0 for
 * success, 1 cancel, 2 failure; c is the error text.
 */
public class e {
    public int b;
    public String c;
}
