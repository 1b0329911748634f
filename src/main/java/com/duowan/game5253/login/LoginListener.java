/*
 * Login outcome callback; failures may carry a replacement captcha.
 */
package com.duowan.game5253.login;

public interface LoginListener {
    void onLoginSuccess();
    void onFailWithCaptcha(String msg, String captchaId, byte[] captchaImage);
}
