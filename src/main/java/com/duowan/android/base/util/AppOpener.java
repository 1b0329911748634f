/*
 * Static helpers built on PackageManager and activity intents, for this app and for other
 * installed packages. The version getters share getPackageInfo and turn a failed lookup into an
 * empty name or zero. open and uninstall build an intent and start it from whatever Context is
 * passed.
 */
package com.duowan.android.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.List;

/**
 * Facts about this app and the apps installed beside it.
 */
public class AppOpener {
	private static PackageInfo getPackageInfo(Context context) {
		try {
			// Flags 0 asks for the basic PackageInfo only. NameNotFoundException becomes null, and
			// both version getters check for that null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getVersionName(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? "" : info.versionName;
	}

	public static int getVersionCode(Context context) {
		PackageInfo info = getPackageInfo(context);
		return info == null ? 0 : info.versionCode;
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static List<ApplicationInfo> getInstalledApps(Context context) {
		return context.getPackageManager().getInstalledApplications(0);
	}

	/**
	 * Starts the launcher activity of the installed app packageName; does nothing when it has none.
	 */
	public static void open(Context context, String packageName) {
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent != null) {
			// FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as the
			// application context, start the activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Asks the system to uninstall packageName; the user confirms in the system's own dialog.
	 */
	public static void uninstall(Context context, String packageName) {
		// The data URI is "package:" followed by the name, which is the form ACTION_DELETE
		// expects.
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
