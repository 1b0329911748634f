package com.sina.weibo.sdk.api.share;

/**
 * Stand-in for the Weibo SDK's answer callback (the Weibo SDK is not served by any registry).
 */
public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse resp);
    }
}
