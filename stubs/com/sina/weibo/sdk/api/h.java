package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's multi-part message (the Weibo SDK is not served by any registry):
 * a is the text part, b the image part.
 */
public class h {
    public TextObject a;
    public ImageObject b;
}
