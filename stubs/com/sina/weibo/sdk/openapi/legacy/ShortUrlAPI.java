package com.sina.weibo.sdk.openapi.legacy;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's short link API and Weibo's short link service (neither is served
 * by any registry). shorten(urls, listener) gives each long link a short t.cn link made from the link's
 * hash and answers later on the main thread, as the SDK does, with Weibo's reply
 * {"urls":[{"url_short","url_long","result"}]}, or an error when the token is not good.
 */
public class ShortUrlAPI {
    private final Oauth2AccessToken token;

    public ShortUrlAPI(Oauth2AccessToken token) {
        this.token = token;
    }

    public void shorten(final String[] urls, final RequestListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.isSessionValid()) {
                    listener.onWeiboException(new WeiboException("invalid_access_token"));
                    return;
                }
                try {
                    JSONArray list = new JSONArray();
                    for (String url : urls) {
                        JSONObject item = new JSONObject();
                        item.put("url_short", "http://t.cn/" + Integer.toString(url.hashCode() & 0x7fffffff, 36));
                        item.put("url_long", url);
                        item.put("result", true);
                        list.put(item);
                    }
                    listener.onComplete(new JSONObject().put("urls", list).toString());
                } catch (JSONException e) {
                    listener.onWeiboException(new WeiboException(e.getMessage()));
                }
            }
        });
    }
}
