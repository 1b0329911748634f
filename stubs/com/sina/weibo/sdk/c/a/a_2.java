package com.sina.weibo.sdk.c.a;

import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.b.c;
import com.sina.weibo.sdk.net.h;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Weibo SDK's short link API and Weibo's short link service (neither is served
 * by any registry). a(urls, listener) gives each long link a short t.cn link made from the link's
 * hash and answers later on the main thread, as the SDK does, with Weibo's reply
 * {"urls":[{"url_short","url_long","result"}]}, or an error when the token is not good.
 */
public class a_2 {
    private final com.sina.weibo.sdk.a.a_2 token;

    public a_2(com.sina.weibo.sdk.a.a_2 token) {
        this.token = token;
    }

    public void a(final String[] urls, final h listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!token.a()) {
                    listener.a(new c("invalid_access_token"));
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
                    listener.a(new JSONObject().put("urls", list).toString());
                } catch (JSONException e) {
                    listener.a(new c(e.getMessage()));
                }
            }
        });
    }
}
