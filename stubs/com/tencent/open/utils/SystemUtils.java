package com.tencent.open.utils;

import android.content.Context;

/**
 * Stand-in for the QQ SDK's check that QQ is installed (the QQ open SDK is not served by any
 * registry): the stand-in QQ (com.tencent.connect.common.AssistActivity) is always there.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The QQ SDK checks the installed QQ's version here.
     */
    public static boolean checkMobileQQ(Context context) {
        return true;
    }
}
