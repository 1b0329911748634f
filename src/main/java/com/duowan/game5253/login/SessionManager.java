/*
 * Holds the process-wide current LoginInfo, loaded lazily from preferences on first read; every
 * replacement posts a SyncEvent so subscribers can refresh.
 */
package com.duowan.game5253.login;

import com.duowan.game5253.result.SyncEvent;

import de.greenrobot.event.EventBus;

public class SessionManager {
    private static LoginInfo session;

    public static LoginInfo getSession() {
        if (session == null) {
            session = LoginHelper.loadLoginInfo();
        }
        return session;
    }

    static void setSession(LoginInfo sess) {
        session = sess;

        EventBus.getDefault().post(new SyncEvent());
    }
}
