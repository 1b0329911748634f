/*
 * Receives WeChat's replies: onCreate and onNewIntent pass the incoming intent to handleIntent,
 * which calls onResp with the result. A share result becomes a ShareErrorEvent, ShareCancelEvent
 * or ShareSuccessEvent post on the shared EventBus. A successful login reply with a matching state
 * instead starts a WxAuthTask, which exchanges the code and finishes this activity itself. In
 * every other case the activity finishes right after the reply is handled.
 */
package com.duowan.social.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.duowan.social.R;
import com.duowan.social.ShareCancelEvent;
import com.duowan.social.ShareErrorEvent;
import com.duowan.social.ShareSuccessEvent;
import com.duowan.social.ShareTarget;
import com.duowan.social.WxConfig;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onResp(BaseResp resp) {
        Log.e("Social", "WXEntryActivity onResp: " + resp.errCode);
        boolean finish = true;
        // Codes other than the three handled here post no event but still finish the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ShareErrorEvent e = new ShareErrorEvent();
                e.message = resp.errStr;
                EventBus.getDefault().post(e);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                EventBus.getDefault().post(new ShareCancelEvent());
                break;
            case BaseResp.ErrCode.ERR_OK:
                if (resp instanceof SendAuth.Resp) {
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    // An auth result is accepted only when its state ends with this app's package
                    // name; otherwise it is logged and no event is posted.
                    if (authResp.state != null && authResp.state.endsWith(getPackageName())) {
                        // the auth task finishes this activity once it is done
                        new WxAuthTask(this, this).execute(authResp.code);
                        finish = false;
                    } else {
                        Log.e("Social", "WXEntryActivity onResp auth fail: " +
                                authResp.state + " != " + getPackageName());
                    }
                } else {
                    ShareSuccessEvent se = new ShareSuccessEvent();
                    // The success message names the scene by the view id last clicked in
                    // ShareTarget: R.id.socialize_wechat gives the session key, and any other id
                    // gives the timeline key.
                    se.message = ShareTarget.clickedViewId == R.id.socialize_wechat ? WxConfig.sessionKey : WxConfig.timelineKey;
                    EventBus.getDefault().post(se);
                }
                break;
        }
        if (finish) {
            finish();
        }
        // The API is detached after each reply, including when the auth task keeps the activity
        // open.
        if (api != null) {
            api.detach();
        }
    }

    /**
     * api is assigned before handleIntent, because the onResp call it triggers detaches api.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, WxConfig.appId, false);
        api.handleIntent(getIntent(), this);
        Log.e("Social", "WXEntryActivity onCreate");
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        api.handleIntent(intent, this);
        Log.e("Social", "WXEntryActivity onNewIntent");
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
