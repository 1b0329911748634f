package com.sina.weibo.sdk.b;

/**
 * Stand-in for the Weibo SDK's exception (the Weibo SDK is not served by any registry).
 */
public class c extends RuntimeException {

    public c(String message) {
        super(message);
    }
}
