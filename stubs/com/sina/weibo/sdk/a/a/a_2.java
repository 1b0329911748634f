package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.SSOActivity;
import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.a.d;

/**
 * Stand-in for the Weibo SDK's single sign-on (the Weibo SDK is not served by any registry).
 * a(listener) starts Weibo's sign-in screen (SSOActivity) for a result with request code 32973;
 * the app hands the result to a(requestCode, resultCode, data), which gives the token values to
 * the listener, or a cancel.
 */
public class a_2 {
    private final Activity activity;
    private final b authInfo;
    private d listener;

    public a_2(Activity activity, b authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void a(d listener) {
        this.listener = listener;
        Intent intent = new Intent(activity, SSOActivity.class);
        intent.putExtra("appKey", authInfo.appKey);
        intent.putExtra("redirectUri", authInfo.redirectUrl);
        intent.putExtra("scope", authInfo.scope);
        intent.putExtra("packagename", activity.getPackageName());
        activity.startActivityForResult(intent, 32973);
    }

    public void a(int requestCode, int resultCode, Intent data) {
        if (requestCode != 32973 || listener == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null) {
            listener.a(data.getExtras());
        } else {
            listener.a();
        }
    }
}
