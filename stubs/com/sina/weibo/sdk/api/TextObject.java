package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's text object (the Weibo SDK is not served by any registry): a is the
 * link, d the title, g the post's text.
 */
public class TextObject {
    public String a;
    public String d;
    public String g;
}
