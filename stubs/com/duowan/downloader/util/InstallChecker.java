package com.duowan.downloader.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Stand-in for the downloader library's install check (the library is not served by any
 * registry): whether a package is installed, and at a version older than the one offered.
 * check and getInstallState are the library's two forms of the same answer.
 */
public class InstallChecker {
    public static final int NOT_INSTALLED = 0;
    public static final int OLDER_VERSION_INSTALLED = 1;
    public static final int INSTALLED = 2;

    public static final int STATE_UPGRADABLE = OLDER_VERSION_INSTALLED;
    public static final int STATE_INSTALLED = INSTALLED;

    /** NOT_INSTALLED, OLDER_VERSION_INSTALLED (below versionCode) or INSTALLED. */
    public static int check(PackageManager pm, String packageName, int versionCode) {
        if (TextUtils.isEmpty(packageName)) {
            return NOT_INSTALLED;
        }
        try {
            PackageInfo info = pm.getPackageInfo(packageName, 0);
            return info.versionCode < versionCode ? OLDER_VERSION_INSTALLED : INSTALLED;
        } catch (PackageManager.NameNotFoundException e) {
            return NOT_INSTALLED;
        }
    }

    /** check, answered as STATE_INSTALLED, STATE_UPGRADABLE or neither. */
    public static int getInstallState(PackageManager pm, String packageName, int versionCode) {
        return check(pm, packageName, versionCode);
    }
}
