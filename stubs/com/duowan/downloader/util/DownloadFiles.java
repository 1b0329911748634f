package com.duowan.downloader.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Stand-in for the downloader library's file helper (the library is not served by any registry):
 * where downloads go, sizes for display, deleting a folder, installing a downloaded APK and
 * launching an installed game.
 */
public class DownloadFiles {
    private static String downloadDir;

    public static void setDownloadDir(String dir) {
        downloadDir = dir;
    }

    /** For example 512 gives "512B", 1536 "1.5K", 3670016 "3.5M". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"K", "M", "G"};
        double size = bytes / 1024.0;
        int unit = 0;
        for (; size >= 1024 && unit < units.length - 1; unit++) {
            size /= 1024;
        }
        return String.format(Locale.US, "%.1f%s", size, units[unit]);
    }

    /** Deletes file, and everything in it when it is a folder. */
    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Opens the package installer on the APK downloaded from url: the public Downloads folder's
     * file named by the URL-encoded last path segment, as the app's requests name it. Nothing
     * happens when that file is missing.
     */
    public static void installApk(Context context, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        try {
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException ignored) {
        }
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        if (apk.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Starts the package's launcher activity, if it has one. */
    public static void launchApp(PackageManager pm, String packageName, Context context) {
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
