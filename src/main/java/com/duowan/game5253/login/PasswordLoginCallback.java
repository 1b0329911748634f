/*
 * First stage of password login. A successful SDK ack is exchanged for a one-time ticket, which
 * OauthApi.yyLogin trades for the app's own session; TokenSyncCallback finishes that step. SDK
 * failures go to the listener as a message plus any captcha the server sent.
 */
package com.duowan.game5253.login;

import com.duowan.game5253.api.OauthApi;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.NewLoginAck;
import com.yy.android.udbopensdk.utils.Base64Tools;

final class PasswordLoginCallback implements OnResultListener {
    final LoginListener listener;

    PasswordLoginCallback(LoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(String errMsg) {
        // Transport-level failure: a fixed message and no captcha.
        listener.onFailWithCaptcha("登录失败", null, null);
    }

    @Override
    public void onResult(IUdbResult result) {
        if (result instanceof NewLoginAck) {
            NewLoginAck ack = (NewLoginAck) result;
            if (ack.resCode != NewLoginAck.SUCCESS) {
                // picId and picData may be empty; the listener decides whether to show them.
                listener.onFailWithCaptcha(ack.getResCodeInfo(), ack.picId, ack.picData);
            } else {
                final String ticket = Base64Tools.encode(OpenUdbSdk.INSTANCE.ExchangeTicketByte(ack.yyuid, "UDB_APP_ID").getOtps());

                OauthApi.yyLogin(ticket, ack.yyuid, new TokenSyncCallback(this, ack));
            }
        } else {
            listener.onFailWithCaptcha("登录失败", null, null);
        }
    }
}
