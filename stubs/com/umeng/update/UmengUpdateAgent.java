package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the Umeng update agent (UmengUpdateAgent; no registry serves it, and its update
 * server is not rebuilt). update(context) is the agent's update check: it tells whether a newer
 * version was found, which the real agent would then offer. With no update server the installed
 * version is always the newest, so the answer is "up to date".
 */
public class UmengUpdateAgent {

    public static boolean update(Context context) {
        return false;
    }
}
