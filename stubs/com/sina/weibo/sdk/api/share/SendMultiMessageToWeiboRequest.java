package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's share request (the Weibo SDK is not served by any registry): the
 * transaction id and the message.
 */
public class SendMultiMessageToWeiboRequest {
    public String transaction;
    public com.sina.weibo.sdk.api.WeiboMultiMessage multiMessage;
}
