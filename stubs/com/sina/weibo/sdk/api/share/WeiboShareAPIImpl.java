package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API and for Weibo itself (neither is served by any
 * registry). Weibo counts as installed. sendRequest keeps the request in lastRequest and answers as
 * Weibo does after a share: an intent with the SDK's action to the app's package, which reaches the
 * sharing activity's onNewIntent; handleWeiboResponse turns it into the handler's onResponse. The
 * answer is the user's choice in Weibo: answer (0 sent, 1 backed out, 2 failed with the text
 * answerError).
 */
public class WeiboShareAPIImpl implements IWeiboShareAPI {

    public static String registeredAppKey;

    public static SendMultiMessageToWeiboRequest lastRequest;

    public static int answer;

    public static String answerError;

    private final Context context;

    private final String appKey;

    WeiboShareAPIImpl(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return true;
    }

    /**
     * This always returns true, whereas the Weibo SDK returns true only when the installed Weibo
     * version supports its share API.
     */
    @Override
    public boolean isWeiboAppSupportAPI() {
        return true;
    }

    @Override
    public boolean registerApp() {
        registeredAppKey = appKey;
        return true;
    }

    @Override
    public boolean sendRequest(SendMultiMessageToWeiboRequest request) {
        lastRequest = request;
        Intent reply = new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY");
        reply.setPackage(context.getPackageName());
        reply.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        reply.putExtra("_weibo_transaction", request.transaction);
        reply.putExtra("_weibo_resp_errcode", answer);
        reply.putExtra("_weibo_resp_errstr", answerError);
        context.startActivity(reply);
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
            return false;
        }
        BaseResponse resp = new BaseResponse();
        resp.errCode = intent.getIntExtra("_weibo_resp_errcode", 0);
        resp.errMsg = intent.getStringExtra("_weibo_resp_errstr");
        handler.onResponse(resp);
        return true;
    }
}
