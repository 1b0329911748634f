/*
 * Static senders for the "oauth" service. Calls that take a SessionCallback hand the reply
 * straight to the caller, while the others create their own callback that posts a result on
 * EventBus. Sign state is a single timestamp in the "sign" SharedPreferences: sign() reads it,
 * SignCallback writes it on success, and resetSignTime sets it to 0.
 */
package com.duowan.game5253.api;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.duowan.game5253.GameApplication;
import com.duowan.game5253.login.LoginHelper;
import com.duowan.game5253.login.SessionManager;
import com.duowan.jce.FindUserMessageListReq;
import com.duowan.jce.FindUserMessageListRsp;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.GetUserZoneRsp;
import com.duowan.jce.GetVerifyImgRsp;
import com.duowan.jce.Paging;
import com.duowan.jce.SignRsp;
import com.duowan.jce.VerifyImgReq;
import com.duowan.jce.YyLoginReq;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.duowan.android.base.network.NetworkManager;

public class OauthApi extends SessionWupRequests {

    /**
     * This is the fixed key that getUserZone caches under.
     */
    public static final String[] CACHE_KEYS = {"oauth-GetUserZone"};

    public static void findUserMessageList(int pageIndex) {
        FindUserMessageListReq request = new FindUserMessageListReq(new Paging(pageIndex));
        FindUserMessageListRsp response = new FindUserMessageListRsp();
        SessionCallback requestCallback = new FindUserMessageListCallback(request);
        NetworkManager.add(buildSessionRequest("oauth", "FindUserMessageList", request, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }
    
    /**
     * requestCode is stored in the callback and copied into the result.
     */
    public static void getIntegralByEvent(int eventId, int requestCode) {
        GetIntegralByEventReq request = new GetIntegralByEventReq(eventId);
        IntegralCallback requestCallback = new GetIntegralByEventCallback(request, requestCode);
        NetworkManager.add(buildIntegralRequest("oauth", "GetIntegralByEvent", request, null, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void getVerifyImg(SessionCallback callback) {
        GetVerifyImgRsp response = new GetVerifyImgRsp();
        // Sends no request body and expects a GetVerifyImgRsp, which goes to the caller's
        // callback.
        NetworkManager.add(buildSessionRequest("oauth", "GetVerifyImg", null, response, callback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void yyLogin(String token, long seqId, SessionCallback callback) {
        // The request carries the token, the sequence id and the value from CommonUtils.getImei().
        // No response object is given.
        YyLoginReq request = new YyLoginReq(token, seqId, CommonUtils.getImei());
        NetworkManager.add(buildSessionRequest("oauth", "YyLogin", request, null, callback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void verifyImg(String verifyCode, SessionCallback callback) {
        VerifyImgReq request = new VerifyImgReq(verifyCode);
        NetworkManager.add(buildSessionRequest("oauth", "VerifyImg", request, null, callback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    static void saveLastSignTime(long signAt) {
        // commit() writes synchronously, so SignCallback has stored the time before it posts
        // SignResult.
        GameApplication.getInstance().getSharedPreferences("sign", Context.MODE_PRIVATE)
                .edit().putLong("lastSign", signAt).commit();
    }

    public static void logout() {
        // The Logout request is queued first. clearSession and LoginHelper.logout then run right
        // away rather than from the reply, and LogoutCallback posts the outcome later.
        NetworkManager.add(buildSessionRequest("oauth", "Logout", null, null, new LogoutCallback())
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
        SessionWupRequests.clearSession();
        LoginHelper.logout();
    }

    public static void getUserZone() {
        GetUserZoneRsp response = new GetUserZoneRsp();
        UserZoneCallback requestCallback = new UserZoneCallback();
        // Cached with a five-minute soft TTL and a one-day TTL under the key listed in CACHE_KEYS.
        NetworkManager.add(buildSessionRequest("oauth", "GetUserZone", null, response, requestCallback)
                .setCacheKey("oauth-GetUserZone").setSoftTtl(5 * 60).setTtl(24 * 60 * 60).setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void sign() {
        // can only sign when logined
        if (!SessionManager.getSession().isLoggedIn()) {
            return;
        }

        // sign wasn't expired
        if (!isSignExpired()) {
            return;
        }

        SignCallback requestCallback = new SignCallback();
        SignRsp response = new SignRsp();
        // Uses the integral builder so that SignCallback gets an Integral along with the SignRsp.
        NetworkManager.add(buildIntegralRequest("oauth", "Sign", null, response, requestCallback)
                .setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 0, 1.0F)));
    }

    public static void resetSignTime() {
        // Storing 0 makes the next isSignExpired check true, since any current time is more than
        // six hours past 0.
        saveLastSignTime(0);
    }

    private static boolean isSignExpired() {
        long lastSignAt = GameApplication.getInstance().getSharedPreferences("sign", Context.MODE_PRIVATE).getLong("lastSign", 0);
        // True only when more than 21600000 ms (six hours) have passed. A missing value reads as 0
        // and counts as expired. For example, after a sign at time T, a call at T+5h is skipped
        // and a call at T+6h+1ms sends.
        return System.currentTimeMillis() - lastSignAt > 6L * 60L * 60L * 1000L;
    }
}
