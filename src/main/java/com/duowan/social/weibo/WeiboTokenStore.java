/*
 * Persists the Weibo access token in the private SharedPreferences file com_weibo_sdk_android
 * under the keys uid, access_token and expires_in. readToken rebuilds a token, defaulting to empty
 * strings and 0 when nothing is stored, so callers with a context get an empty token rather than
 * null. saveToken writes all three values together.
 */
package com.duowan.social.weibo;

import android.content.Context;
import android.content.SharedPreferences;

public class WeiboTokenStore {
    
    /**
     * 读取 access token。
     * 
     * @param context
     *            应用程式上下文环境
     * @return access token
     */
    public static com.sina.weibo.sdk.auth.Oauth2AccessToken readToken(Context context) {
        
        if (context == null) {
            return null;
        }
        
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = new com.sina.weibo.sdk.auth.Oauth2AccessToken();
        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
        token.setUid(pref.getString("uid", ""));
        token.setToken(pref.getString("access_token", ""));
        // The stored number is whatever getExpiresTime returned, fed back through setExpiresTime
        // unchanged.
        token.setExpiresTime(pref.getLong("expires_in", 0));
        return token;
    }
    
    /**
     * 保存access token。
     * 
     * @param context
     *            应用程式上下文环境
     * @param token
     *            access token
     */
    public static void saveToken(Context context, com.sina.weibo.sdk.auth.Oauth2AccessToken token) {

        // A null context or token writes nothing and leaves any earlier token in place.
        if (context == null || token == null) {
            return;
        }

        SharedPreferences pref = context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("uid", token.getUid());
        editor.putString("access_token", token.getToken());
        editor.putLong("expires_in", token.getExpiresTime());
        // commit saves synchronously on the calling thread, so a later readToken sees these
        // values.
        editor.commit();
    }
}
