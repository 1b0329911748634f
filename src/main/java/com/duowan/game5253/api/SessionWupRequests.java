/*
 * Builds the session-carrying requests used by the game-library calls and keeps the session id
 * they share. Every request carries a Session holding the current session id, device id and user
 * agent. When the server returns a different id, the response parsers call saveSessionId. The id
 * lives both in memory and in the "session" preferences file, and it is only read or changed
 * through synchronized static methods.
 */
package com.duowan.game5253.api;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.android.base.network.request.UniPacketRequest;
import com.duowan.android.base.util.DeviceIdProvider;
import com.duowan.game5253.GameApplication;
import com.duowan.game5253.R;
import com.duowan.jce.Session;
import com.duowan.jce.wup.UniPacket;

/**
 * 用于游戏库的API请求基类
 */
public class SessionWupRequests {
    public static UniPacketRequest buildSessionRequest(final String servantName,
                                                       final String funcName, final Object request,
                                                       final Object response, final SessionCallback callback) {
        final UniPacket packet = new UniPacket();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        final Session session = new Session();
        session.sessionId = getSessionId();
        session.deviceId = getDeviceId();
        session.userAgent = GameApplication.getInstance().getUserAgent();
        packet.put("session", session);

        if (request != null) {
            packet.put("dataReq", request);
        }

        // The response object becomes the parser's default for dataRsp. The returned request is
        // not yet queued; the caller must add it to NetworkManager.
        return new SessionRequest(getBaseUrl(), packet,
                new SessionResponseParser(session, response, callback), new SessionErrorForwarder(callback));
    }

    public static UniPacketRequest buildIntegralRequest(final String servantName,
                                                        final String funcName, final Object request, final Object response,
                                                        final IntegralCallback integralCallback) {
        final UniPacket packet = new UniPacket();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        final Session session = new Session();
        session.sessionId = getSessionId();
        session.deviceId = getDeviceId();
        session.userAgent = GameApplication.getInstance().getUserAgent();
        packet.put("session", session);

        if (request != null) {
            packet.put("dataReq", request);
        }

        // Builds the same packet as a session request, but the reply also yields the points object
        // and goes to an IntegralCallback.
        return new IntegralRequest(getBaseUrl(), packet,
                new IntegralResponseParser(session, response, integralCallback),
                new IntegralErrorForwarder(integralCallback));
    }

    public static String getBaseUrl() {
        return "http://app.example/wup";
    }

    /**
     * The exception is not used. A non-null status returns the server's message; only a missing
     * status falls back to the generic string resource.
     */
    public static String getErrorMessage(final ResultStatus resultStatus, final Exception exception) {
        if (resultStatus != null) {
            return resultStatus.message;
        } else {
            return GameApplication.getInstance().getString(R.string.server_or_network_error);
        }
    }

    private static SharedPreferences sharedPreferences;

    private static String sessionId;

    /**
     * The id is loaded lazily from preferences, defaulting to "" when none is stored; after that
     * the in-memory value is used.
     */
    public synchronized static String getSessionId() {
        if (sessionId == null) {
            sessionId = getPreferences().getString("sessionId", "");
        }

        return sessionId;
    }

    static synchronized void saveSessionId(final String oldSessionId, final String sessionId) {
        // Skips null, an id equal to the one sent with the request, and an id equal to the one
        // already held. For example, if "a" was sent and "b" comes back, "b" is stored; if "a"
        // comes back, nothing happens.
        if (sessionId == null || sessionId.equals(oldSessionId) || sessionId.equals(SessionWupRequests.sessionId)) {
            return;
        }

        // commit writes synchronously before the in-memory id changes, so both copies update
        // together under the class lock.
        getPreferences().edit().putString("sessionId", sessionId).commit();

        SessionWupRequests.sessionId = sessionId;
    }

    public synchronized static void clearSession() {
        // Clears the whole "session" preferences file and sets the id to "" rather than null, so
        // getSessionId does not reread preferences.
        getPreferences().edit().clear().commit();

        sessionId = "";
    }

    /**
     * Only the synchronized methods call this, so the lazy creation runs under the class lock.
     */
    private static SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            sharedPreferences = GameApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }

    private static String deviceId;

    /**
     * Fetched once from DeviceIdProvider and reused for every request.
     */
    private static String getDeviceId() {
        if (deviceId == null) {
            deviceId = DeviceIdProvider.getDeviceId(GameApplication.getInstance());
        }
        return deviceId;
    }
}
