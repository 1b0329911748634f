/*
 * Single enum instance that holds process-wide settings. Only debug has a getter here, and LogUtil
 * reads it to decide whether info lines are written.
 */
package com.yy.android.udbopensdk;

/**
 * Settings of the sign-in SDK, set once by the app before its first call: its app id, the receive
 * timeout in milliseconds and whether the SDK writes its info log.
 */
public enum UdbConfig {
    INSTANCE;

    private String appId;
    /**
     * Milliseconds; 0 until set.
     */
    private long rcvTimeOut;
    private boolean debug;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRcvTimeOut(long rcvTimeOut) {
        this.rcvTimeOut = rcvTimeOut;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
