package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's text object (the Weibo SDK is not served by any registry): the
 * link, the title and the post's text.
 */
public class TextObject {
    public String actionUrl;
    public String title;
    public String text;
}
