package com.sina.weibo.sdk.api.a;

/**
 * Stand-in for the Weibo SDK's share request (the Weibo SDK is not served by any registry): a is
 * the transaction id, b the message.
 */
public class k {
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
