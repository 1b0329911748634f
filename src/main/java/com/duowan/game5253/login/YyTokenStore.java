/*
 * Stores the UDB uid, access token and cookie in the private "yy_token" preferences. The token
 * login path writes them, logout clears them and the phone-binding request reads them.
 */
package com.duowan.game5253.login;

import android.content.Context;
import android.content.SharedPreferences;

public class YyTokenStore {
    public static TokenCredentials loadToken(Context context) {
        // Returns null only for a null context; with no saved token it returns uid 0 and empty
        // strings rather than null.
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences("yy_token", Context.MODE_PRIVATE);
        return new TokenCredentials(preferences.getLong("yyuid", 0), preferences.getString("access_token", ""), preferences.getString("cookie", ""));
    }

    public static void saveToken(Context context, TokenCredentials credentials) {
        if (context != null && credentials != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("yy_token", Context.MODE_PRIVATE).edit();
            editor.putString("access_token", credentials.getAccessToken());
            editor.putLong("yyuid", credentials.getYyuid());
            editor.putString("cookie", credentials.getCookie());
            // commit writes synchronously, so the token is on disk before login reports success.
            editor.commit();
        }
    }

    public static void clearToken(Context context) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("yy_token", Context.MODE_PRIVATE).edit();
            editor.clear();
            editor.commit();
        }
    }
}
