/*
 * Owns the moves between logged-in and logged-out states. Each of login, loginWithToken and logout
 * first flags API cache entries. It then writes or clears the saved profile in the "login"
 * preferences, and for the token paths the token store as well. Finally it replaces the in-memory
 * session through SessionManager, which posts a SyncEvent. loadLoginInfo reads the same preference
 * keys back for SessionManager's lazy first load.
 */
package com.duowan.game5253.login;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.game5253.GameApplication;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.api.OauthApi;

public class LoginHelper {
    public static void logout() {
        // Flags every cache entry, the user zone included.
        logout(false);
    }

    public static void login(LoginInfo loginInfo) {
        // Passing true leaves the oauth-GetUserZone entry unflagged on this path.
        flagCachedResponses(true);
        saveLoginInfo(loginInfo);
        SessionManager.setSession(loginInfo);
    }

    static void loginWithToken(TokenCredentials credentials) {
        flagCachedResponses(false);
        YyTokenStore.saveToken(GameApplication.getInstance(), credentials);
        // Only the numeric uid is known here; name and avatar stay null and the user type is 1.
        LoginInfo loginInfo = new LoginInfo(String.valueOf(credentials.getYyuid()), null, null, 1);
        saveLoginInfo(loginInfo);
        SessionManager.setSession(loginInfo);
    }

    public static void logout(boolean keepUserZone) {
        flagCachedResponses(keepUserZone);
        YyTokenStore.clearToken(GameApplication.getInstance());
        clearLoginInfo();
        // An empty LoginInfo stands for the logged-out session, so getSession returns that rather
        // than null.
        SessionManager.setSession(new LoginInfo());
    }

    static LoginInfo loadLoginInfo() {
        SharedPreferences preference = GameApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
        String userId = preference.getString("userId", "");
        String userName = preference.getString("userName", "");
        String userAvatar = preference.getString("userAvatar", "");
        // Missing keys yield empty strings and type 0, so a fresh install still gets a non-null
        // LoginInfo.
        int userType = preference.getInt("userType", 0);
        return new LoginInfo(userId, userName, userAvatar, userType);
    }

    private static void saveLoginInfo(LoginInfo loginInfo) {
        SharedPreferences preference = GameApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
        String userId = loginInfo.getUserId();
        String userName = loginInfo.getUserName();
        String userAvatar = loginInfo.getUserAvatar();
        int userType = loginInfo.getUserType();
        // apply writes asynchronously; lastVerifyLogin records the save time, but loadLoginInfo
        // does not read it back.
        preference.edit().putString("userId", userId).putString("userName", userName).putInt("userType", userType)
                .putString("userAvatar", userAvatar)
                .putLong("lastVerifyLogin", System.currentTimeMillis()).apply();
    }

    private static void flagCachedResponses(boolean ignoreUserZone) {
        // Flags the cache entry of every listed API; the user-zone entry may be skipped
        for (String apiName: GameApi.CACHE_KEYS) {
            com.duowan.android.base.network.NetworkManager.setCacheFlag(apiName, true);
        }
        for (String apiName: GiftApi.CACHE_KEYS) {
            com.duowan.android.base.network.NetworkManager.setCacheFlag(apiName, true);
        }
        for (String apiName: OauthApi.CACHE_KEYS) {
            if (!ignoreUserZone || !"oauth-GetUserZone".equals(apiName)) {
                com.duowan.android.base.network.NetworkManager.setCacheFlag(apiName, true);
            }
        }
    }

    private static void clearLoginInfo() {
        SharedPreferences preference = GameApplication.getInstance().getSharedPreferences("login", Context.MODE_PRIVATE);
        preference.edit().clear().apply();
    }
}
