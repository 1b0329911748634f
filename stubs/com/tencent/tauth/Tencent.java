package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.common.AssistActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ SDK's entry (the QQ open SDK is not served by any registry). shareToQQ
 * and shareToQzone: each keeps the parameters in lastParams and its request code (10103
 * QQ, 10104 Qzone) in lastRequestCode, and starts QQ's share screen (AssistActivity) for a
 * result. The app hands that result to onActivityResult, which gives QQ's JSON answer to the
 * listener's onComplete, or a cancel.
 */
public class Tencent {

    /**
     * lastParams and lastRequestCode are public statics only in this stub; the QQ SDK's Tencent
     * has no such fields.
     */
    public static Bundle lastParams;

    public static int lastRequestCode;

    private final String appId;

    private IUiListener listener;

    private int requestCode;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * A call QqShare makes once after createInstance, reading no result; the app's use does not
     * tell what it does. A share needs no QQ sign-in, so there is nothing to do here.
     */
    public void a() {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        start(activity, params, listener, 10103);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        start(activity, params, listener, 10104);
    }

    private void start(Activity activity, Bundle params, IUiListener l, int code) {
        lastParams = params;
        lastRequestCode = code;
        listener = l;
        requestCode = code;
        Intent intent = new Intent(activity, AssistActivity.class);
        intent.putExtras(params);
        intent.putExtra("appid", appId);
        activity.startActivityForResult(intent, code);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != this.requestCode || listener == null) {
            return;
        }
        IUiListener l = listener;
        listener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            l.onCancel();
            return;
        }
        try {
            l.onComplete(new JSONObject(data.getStringExtra("key_response")));
        } catch (JSONException e) {
            l.onError(new UiError(e.getMessage()));
        }
    }
}
