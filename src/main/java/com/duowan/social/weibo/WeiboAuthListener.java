/*
 * Handles the result of the Weibo SDK login started by WeiboShareProvider.share, writing back into
 * that provider's package fields. A valid token is stored on the provider, persisted through
 * WeiboTokenStore and announced to authListener. Every other outcome reaches the provider's
 * listener as a cancel or an error.
 */
package com.duowan.social.weibo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

class WeiboAuthListener implements com.sina.weibo.sdk.auth.WeiboAuthListener {
    
    final WeiboShareProvider provider;
    final Activity activity;
    
    WeiboAuthListener(WeiboShareProvider shareProvider, Activity a) {
        provider = shareProvider;
        activity = a;
    }

    @Override
    public void onCancel() {
        if(provider.listener != null)
            provider.listener.onCancel();
    }

    @Override
    public void onComplete(Bundle values) {
        provider.accessToken = com.sina.weibo.sdk.auth.Oauth2AccessToken.parseAccessToken(values);
        Log.e("Social", "Sina uid: " + provider.accessToken.getUid() + ", sessionValid: " + provider.accessToken.isSessionValid());
        // The token is parsed and kept on the provider even when the session is invalid.
        if (provider.accessToken.isSessionValid()) {
            WeiboTokenStore.saveToken(activity, provider.accessToken);
            Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
            if(provider.authListener != null) {
                provider.authListener.onAuthorized();
                // ssoHandler is cleared only when an authListener exists. After that,
                // onActivityResult stops forwarding results.
                provider.ssoHandler = null;
            }
        } else {
            String code = values.getString("code");
            // The message starts empty and gains a line only when the bundle carries a code, so
            // the toast and onError may carry an empty string.
            String message = "";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            if(provider.listener != null)
                provider.listener.onError(message);
        }
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException wbConnectErrorMessage) {
        if(provider.listener != null)
            provider.listener.onError(wbConnectErrorMessage.getMessage());
    }
}
