package com.sina.weibo.sdk.api;

/**
 * Stand-in for the Weibo SDK's multi-part message (the Weibo SDK is not served by any registry):
 * the text part and the image part.
 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public ImageObject imageObject;
}
