/*
 * Receives the reply from the Weibo short-link API and sends the share through sendWeiboShare. It
 * uses a short link when the reply holds one and the original link otherwise. A failed request
 * sends with the original link. A malformed reply also reports an error to the provider's
 * listener, then sends anyway.
 */
package com.duowan.social.weibo;

import android.app.Activity;

import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class WeiboShortUrlCallback implements RequestListener {
    
    final WeiboShareProvider provider;
    final Activity activity;
    final String title;
    final String content;
    final String url;
    final String imageUrl;
    
    WeiboShortUrlCallback(WeiboShareProvider shareProvider, Activity a, String t, String desc, String link, String image) {
        provider = shareProvider;
        activity = a;
        title = t;
        content = desc;
        url = link;
        imageUrl = image;
    }

    @Override
    public void onWeiboException(com.sina.weibo.sdk.exception.WeiboException error) {
        provider.sendWeiboShare(activity, title, content, url, imageUrl);
    }

    @Override
    public void onComplete(String result) {
        String shortUrl = url;
        JSONArray array = null;
        try {
            JSONObject json = new JSONObject(result);
            if (!json.isNull("urls")) {
                array = json.getJSONArray("urls");
                // Each entry whose result is true overwrites shortUrl, so with several successful
                // entries the last one wins. Other entries leave the previous value.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    if (!obj.isNull("result") && obj.getBoolean("result")) {
                        shortUrl = obj.getString("url_short");
                    }
                }
            }
        } catch (JSONException e) {
            // The error is reported, yet the share is still sent below with whatever shortUrl held
            // by then. The listener may therefore see an error for a share that goes ahead.
            if(provider.listener != null)
                provider.listener.onError(e.getMessage());
            e.printStackTrace();
        }

        provider.sendWeiboShare(activity, title, content, shortUrl, imageUrl);
    }
}
