/*
 * Launch router that compares the installed version code with the one saved in the Launch
 * preferences. It opens the splash screen when the installed code is higher, as on first run or
 * after an upgrade, and the main screen otherwise. It then saves the current code and finishes the
 * launching activity.
 */
package com.duowan.game5253;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

class VersionCheckTask implements Runnable {
    final MainActivity activity;

    VersionCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int versionCode = 0;
        PackageManager manager = activity.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (NameNotFoundException ex) {
        }

        SharedPreferences launchPrefs = activity.getSharedPreferences("Launch", Activity.MODE_PRIVATE);
        int oldVersionCode = launchPrefs.getInt("versionCode", 0);

        // If the package lookup failed, versionCode stays 0, so with nothing stored (default 0)
        // the main screen opens.
        if (versionCode > oldVersionCode) {
            Intent intent = new Intent(activity, SplashScreenActivity.class);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, com.duowan.game5253.main.MainActivity.class);
            activity.startActivity(intent);
        }

        // Saving after the splash path too means the splash shows once per new version; commit
        // writes synchronously before finish.
        launchPrefs.edit().putInt("versionCode", versionCode).commit();
        activity.finish();
    }
}
