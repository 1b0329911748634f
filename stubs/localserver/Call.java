package localserver;

import com.duowan.codec.jce.JceStruct;
import com.duowan.jce.Code;
import com.duowan.jce.Integral;
import com.duowan.jce.Session;
import com.duowan.jce.wup.UniPacket;

/**
 * One request to the local server and the answer being built for it.
 * <p>
 * Daily calls read "tReq" and answer "tRsp" only. Session calls read "session" and "dataReq" and
 * answer "code", "message", "session" (the session id the app keeps), "dataRsp" and, for the
 * points calls, "scoreRsp".
 */
final class Call {
    final Store store;
    final UniPacket request;
    final boolean daily;
    final Session session;
    private final UniPacket answer = new UniPacket();

    Call(Store store, UniPacket request, boolean daily) {
        this.store = store;
        this.request = request;
        this.daily = daily;
        this.session = daily ? null : request.get("session", new Session());
        if (!daily) {
            answer.put("code", Code.SUCCESS.getCode());
            answer.put("message", "");
            answer.put("session", session == null ? "" : session.sessionId);
        }
    }

    /**
     * The request struct, read as the template's type; null when absent.
     */
    <T> T req(T template) {
        return request.get(daily ? "tReq" : "dataReq", template);
    }

    void reply(JceStruct data) {
        answer.put(daily ? "tRsp" : "dataRsp", data);
    }

    /**
     * Sets the answer's code and message; code 0 (SUCCESS) is the default.
     */
    void status(Code code, String message) {
        answer.put("code", code.getCode());
        answer.put("message", message);
    }

    void score(int points, String message) {
        Integral integral = new Integral();
        integral.integral = points;
        integral.message = message;
        answer.put("scoreRsp", integral);
    }

    /**
     * Gives the caller a new session id.
     */
    void newSession(String sessionId) {
        answer.put("session", sessionId);
    }

    /**
     * The signed-in user of this call's session, or null.
     */
    Store.User user() {
        return session == null ? null : store.userOfSession(session.sessionId);
    }

    /**
     * The signed-in user, or null after answering LOGIN_ERROR.
     */
    Store.User requireUser() {
        Store.User user = user();
        if (user == null) {
            status(Code.LOGIN_ERROR, "请先登录");
        }
        return user;
    }

    byte[] answer() {
        return answer.encode();
    }
}
