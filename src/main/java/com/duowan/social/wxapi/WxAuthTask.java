/*
 * Completes WeChat login off the main thread. onPreExecute shows a cancelable progress dialog,
 * doInBackground exchanges the authorization code for an access token and then fetches the user's
 * profile, and onPostExecute turns that profile into a WxAuthEvent posted on the EventBus. Once
 * started, the task finishes WXEntryActivity after posting or on failure, and WxAuthCancelListener
 * finishes it if the dialog is cancelled.
 */
package com.duowan.social.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.social.HttpUtil;
import com.duowan.social.WxConfig;

import java.util.HashMap;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

class WxAuthTask extends AsyncTask<String, Void, String[]> {

    final WXEntryActivity entryActivity;
    ProgressDialog progress = null;
    Activity activity = null;
    public WxAuthTask(WXEntryActivity entryActivity, Activity activity) {
        this.entryActivity = entryActivity;
        this.activity = activity;
    }

    /**
     * Runs two form posts in sequence and returns null unless both succeed. On success it returns
     * the access token at index 0 and the raw profile JSON text at index 1. The code passed in as
     * params[0] is the one from the login reply.
     */
    protected String[] requestAuth(String... params) {
        String[] result = null;

        HashMap authParams = new HashMap();
        authParams.put("appid", WxConfig.appId);
        authParams.put("secret", WxConfig.appSecret);
        authParams.put("code", params[0]);
        authParams.put("grant_type", "authorization_code");
        String accessTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token";
        String authRes = HttpUtil.postForm(accessTokenUrl, authParams);
        android.util.Log.e("Social", "WXEntryActivity AuthTask access_token result received");

        String accessToken = null;
        String openid = null;
        try {
            // A reply that has errcode, is not JSON, or lacks either field leaves the token or
            // openid null, and that skips the profile request below.
            JSONObject obj = new JSONObject(authRes);
            if (obj.has("errcode")) {
                android.util.Log.e("Social", "WXEntryActivity AuthTask access_token error: " + authRes);
            } else {
                if(obj.has("access_token")) {
                    accessToken = obj.getString("access_token");
                }
                if(obj.has("openid")) {
                    openid = obj.getString("openid");
                }
            }
        } catch (Exception e) {
            android.util.Log.e("Social", "WXEntryActivity AuthTask access_token JSONException ", e);
        }

        // get userinfo
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(openid)) {
            HashMap args = new HashMap();
            args.put("access_token", accessToken);
            args.put("openid", openid);
            args.put("lang", "zh_CN");
            String userinfoUrl = "https://api.weixin.qq.com/sns/userinfo";
            String info = HttpUtil.postForm(userinfoUrl, args);
            android.util.Log.e("Social", "WXEntryActivity AuthTask userinfo result: " + info);
            try {
                JSONObject obj = new JSONObject(info);
                if (obj.has("errcode")) {
                    android.util.Log.e("Social", "WXEntryActivity AuthTask userinfo error: " + info);
                } else {
                    // The profile is kept as unparsed text, and postResult parses it again to fill
                    // the event.
                    result = new String[]{accessToken, info};
                }
            } catch (Exception e) {
                android.util.Log.e("Social", "WXEntryActivity AuthTask userinfo JSONException ", e);
            }
        }
        return result;
    }

    /**
     * Runs on the main thread with the background result. If that result is null, reading
     * result[1] throws, and the catch branch only dismisses the dialog, so no event is posted. In
     * either case the entry activity is finished at the end.
     */
    protected void postResult(String[] result) {
        super.onPostExecute(result);
        try {
            JSONObject obj = new JSONObject(result[1]);
            WxAuthEvent e = new WxAuthEvent();
            e.accessToken = result[0];
            // Each profile field is copied only when present, so absent ones stay unset on the
            // event. sex is read as an int.
            if (obj.has("unionid")) {
                e.unionId = obj.getString("unionid");
            }
            if (obj.has("nickname")) {
                e.nickname = obj.getString("nickname");
            }
            if (obj.has("openid")) {
                e.openId = obj.getString("openid");
            }
            if (obj.has("sex")) {
                e.sex = obj.getInt("sex");
            }
            if (obj.has("city")) {
                e.city = obj.getString("city");
            }
            if (obj.has("province")) {
                e.province = obj.getString("province");
            }
            if (obj.has("country")) {
                e.country = obj.getString("country");
            }
            if (obj.has("headimgurl")) {
                e.headImgUrl = obj.getString("headimgurl");
            }
            EventBus.getDefault().post(e);
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
            progress = null;
            activity = null;

        } catch (Exception e) {
            android.util.Log.e("Social", "WXEntryActivity AuthTask userinfo JSONException ", e);
            if (progress != null && progress.isShowing()) {
                progress.dismiss();
            }
        }
        entryActivity.finish();
    }

    protected String[] doInBackground(String... params) {
        return requestAuth(params);
    }

    @Override
    protected void onPostExecute(String[] result) {
        postResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Touching outside the dialog does not dismiss it, but the back key cancels it, which runs
        // WxAuthCancelListener.
        progress = new ProgressDialog(activity);
        progress.setMessage("授权中...");
        progress.setCanceledOnTouchOutside(false);
        progress.setOnCancelListener(new WxAuthCancelListener(this));
        progress.show();
    }
}
