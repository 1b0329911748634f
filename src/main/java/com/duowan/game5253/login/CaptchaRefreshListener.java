/*
 * Used for a manual captcha refresh: it ignores login success and only puts the new captcha image
 * on the LoginActivity.
 */
package com.duowan.game5253.login;

class CaptchaRefreshListener implements LoginListener {
    final LoginActivity activity;

    CaptchaRefreshListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        // NOP
    }

    @Override
    public void onFailWithCaptcha(String msg, String captchaId, byte[] captchaImage) {
        activity.showCaptcha(captchaId, captchaImage);
    }
}
