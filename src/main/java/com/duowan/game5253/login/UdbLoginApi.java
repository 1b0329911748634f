/*
 * Static entry points to the UDB SDK: the phone-binding URL, captcha refresh and password login.
 * Each calls initSdk first, so the SDK is set up on the first use of any of them, with a 15-second
 * receive timeout and debug off. Each wraps its listener in the matching SDK result adapter.
 */
package com.duowan.game5253.login;

import com.duowan.game5253.GameApplication;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.UdbConfig;

public class UdbLoginApi {
    /**
     * Cleared after the first initSdk run, so later calls skip setup.
     */
    private static boolean initPending = true;

    private static void initSdk() {
        if (initPending) {
            OpenUdbSdk.INSTANCE.init(GameApplication.getInstance());
            UdbConfig.INSTANCE.setAppId("UDB_APP_ID");
            UdbConfig.INSTANCE.setRcvTimeOut(15000L);
            UdbConfig.INSTANCE.setDebug(false);
            initPending = false;
        }
    }

    /**
     * 请求绑定手机的url
     * @param listener
     */
    public static void requestBindPhoneUrl(BindPhoneListener listener) {
        initSdk();
        TokenCredentials credentials = YyTokenStore.loadToken(GameApplication.getInstance());
        if (credentials == null) {
            listener.onBindError("登录后再绑定手机");
        } else {
            // The app-id array is paired with an array holding the current timestamp; the SDK's
            // answer goes to BindPhoneResultListener.
            OpenUdbSdk.INSTANCE.LoginWithAccessToken(credentials.getYyuid(), credentials.getAccessToken(), new String[]{"UDB_APP_ID"}, new String[]{String.valueOf(System.currentTimeMillis())}, null, new BindPhoneResultListener(listener));
        }
    }

    public static void fetchCaptcha(LoginListener listener) {
        initSdk();
        OpenUdbSdk.INSTANCE.refreshIdentifyCode(new CaptchaResultListener(listener));
    }

    /**
     * @param account   密码登录的账号
     * @param password  登录密码
     * @param captchaId 验证码ID
     * @param captcha   验证码
     */
    public static void loginWithPassword(String account, String password, String captchaId, String captcha, LoginListener loginListener) {
        initSdk();
        // captchaId and captcha are null or empty until the server has asked for a captcha.
        OpenUdbSdk.INSTANCE.LoginWithPassword(
                account,
                password,
                captchaId,
                captcha,
                new String[]{"UDB_APP_ID"},
                new String[]{String.valueOf(System.currentTimeMillis())},
                null,
                new PasswordLoginCallback(loginListener));
    }
}
