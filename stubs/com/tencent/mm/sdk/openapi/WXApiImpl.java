package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

/**
 * Stand-in for the WeChat SDK's API and for WeChat itself (neither is served by any registry).
 * WeChat counts as installed unless installed is cleared. sendReq keeps the request in lastRequest
 * and answers as WeChat does after a share: an intent to the app's
 * &lt;package&gt;.wxapi.WXEntryActivity, which handleIntent turns into onResp. The answer is the
 * user's choice in WeChat: answer (ERR_OK sent, ERR_USER_CANCEL backed out, ERR_SENT_FAILED with
 * the text answerError). Command type 1 is a sign-in answer (SendAuth.Resp), 2 a share answer.
 */
public class WXApiImpl implements IWXAPI {

    public static boolean installed = true;

    public static int answer = BaseResp.ErrCode.ERR_OK;

    public static String answerError;

    public static String registeredAppId;

    public static BaseReq lastRequest;

    private Context context;

    WXApiImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        lastRequest = req;
        Intent reply = new Intent();
        reply.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity");
        reply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reply.putExtra("_wxapi_command_type", 2);
        reply.putExtra("_wxapi_baseresp_errcode", answer);
        reply.putExtra("_wxapi_baseresp_errstr", answerError);
        context.startActivity(reply);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        int type = intent == null ? 0 : intent.getIntExtra("_wxapi_command_type", 0);
        if (type == 0) {
            return false;
        }
        BaseResp resp;
        if (type == 1) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
            auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
            resp = auth;
        } else {
            resp = new BaseResp();
        }
        resp.errCode = intent.getIntExtra("_wxapi_baseresp_errcode", BaseResp.ErrCode.ERR_OK);
        resp.errStr = intent.getStringExtra("_wxapi_baseresp_errstr");
        handler.onResp(resp);
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return installed;
    }

    /**
     * This always returns true, whereas the WeChat SDK checks that the installed WeChat supports
     * its API level.
     */
    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public void detach() {
        context = null;
    }
}
