/*
 * Unpacks a session reply into a ResultStatus and decoded data for a SessionCallback, and records
 * any new session id the server returns. It keeps the Session sent with the request so the
 * returned id can be compared with it.
 */
package com.duowan.game5253.api;

import com.android.volley.ParseError;
import com.android.volley.Response.Listener;
import com.duowan.jce.Session;
import com.duowan.jce.wup.ObjectCreateException;
import com.duowan.jce.wup.UniPacket;

final class SessionResponseParser implements Listener<UniPacket> {
    final Session session;
    final Object defaultData;
    final SessionCallback callback;

    SessionResponseParser(final Session session, final Object defaultData, final SessionCallback callback) {
        this.session = session;
        this.defaultData = defaultData;
        this.callback = callback;
    }

    @Override
    public void onResponse(final UniPacket packet) {
        final Integer code;
        final String message;
        final Object data;

        try {
            code = packet.get("code", 0);
            message = packet.get("message", "");

            // Only packets flagged fromNetwork update the stored id. saveSessionId then skips an
            // id equal to the one sent or the one already held.
            boolean fromNetwork = packet.get("fromNetwork", false);
            if (fromNetwork) {
                String sessionId = packet.get("session", "");
                SessionWupRequests.saveSessionId(session.sessionId, sessionId);
            }

            // defaultData is the response object passed to buildSessionRequest, used when the
            // reply has no dataRsp.
            data = packet.get("dataRsp", defaultData);
        } catch (final ObjectCreateException e) {
            // Any decode failure becomes a ParseError, and onSuccess is not called.
            callback.onError(new ParseError(e));
            return;
        }

        callback.onSuccess(new ResultStatus(code, message), data);
    }
}
