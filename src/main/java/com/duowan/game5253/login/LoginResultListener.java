/*
 * Reacts to a password-login outcome on behalf of LoginActivity, closing its progress dialog first
 * in both cases.
 */
package com.duowan.game5253.login;

import android.app.Activity;
import android.text.TextUtils;

import com.duowan.game5253.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

class LoginResultListener implements LoginListener {
    final LoginActivity activity;

    LoginResultListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // The dialog may already be gone if the user cancelled it, hence the null and isShowing
        // checks.
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        // RESULT_OK lets the starting activity know login completed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        MobclickAgent.onEvent(activity, "login_complete");
    }

    @Override
    public void onFailWithCaptcha(String msg, String captchaId, byte[] captchaImage) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        // A failure without captcha data keeps the currently shown captcha, if any.
        if (!TextUtils.isEmpty(captchaId) && captchaImage != null && captchaImage.length > 0) {
            activity.showCaptcha(captchaId, captchaImage);
        }
        CommonUtils.showToast(activity.activity, msg);
        MobclickAgent.onEvent(activity, "login_error", msg);
    }
}
