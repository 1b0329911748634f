/*
 * Finishes password login once the app's server answers the yyLogin call. Status code 0 saves the
 * SDK's uid, access token and cookie and reports success. Any other code, or an exception, reports
 * failure without a captcha.
 */
package com.duowan.game5253.login;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.game5253.api.SessionCallback;
import com.yy.android.udbopensdk.entity.NewLoginAck;

class TokenSyncCallback extends SessionCallback {
    final PasswordLoginCallback parent;
    final NewLoginAck ack;

    TokenSyncCallback(PasswordLoginCallback passwordLoginCallback, NewLoginAck ack) {
        super();
        parent = passwordLoginCallback;
        this.ack = ack;
    }

    @Override
    public void onSuccess(ResultStatus status, Object payload) {
        if (status.code != 0) {
            parent.listener.onFailWithCaptcha(status.message, null, null);
        } else {
            // The credentials and session are saved before onLoginSuccess finishes the activity.
            LoginHelper.loginWithToken(new TokenCredentials(ack.yyuid, ack.loginData.accessToken, ack.loginData.cookie));
            parent.listener.onLoginSuccess();
        }
    }



    @Override
    public void onError(Exception e) {
        parent.listener.onFailWithCaptcha("登录失败", null, null);
    }
}
