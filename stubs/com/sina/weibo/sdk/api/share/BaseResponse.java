package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's answer (the Weibo SDK is not served by any registry): errCode is 0
 * for success, 1 cancel, 2 failure; errMsg is the error text.
 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
