package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.SSOActivity;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK's single sign-on (the Weibo SDK is not served by any registry).
 * authorize starts Weibo's sign-in screen (SSOActivity) for a result with request code 32973;
 * the app hands the result to authorizeCallBack, which gives the token values to the listener,
 * or a cancel.
 */
public class SsoHandler {
    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    /**
     * The Weibo SDK falls back to a web sign-in dialog when Weibo is absent, but this stub always
     * starts SSOActivity.
     */
    public void authorize(WeiboAuthListener listener) {
        this.listener = listener;
        Intent intent = new Intent(activity, SSOActivity.class);
        intent.putExtra("appKey", authInfo.appKey);
        intent.putExtra("redirectUri", authInfo.redirectUrl);
        intent.putExtra("scope", authInfo.scope);
        intent.putExtra("packagename", activity.getPackageName());
        activity.startActivityForResult(intent, 32973);
    }

    /**
     * The Weibo SDK also reads an error from the result and calls onWeiboException; this stub only
     * ever calls onComplete or onCancel.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != 32973 || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.onComplete(data.getExtras());
        } else {
            listener.onCancel();
        }
    }
}
