package com.duowan.downloader.util;

/**
 * Stand-in for the downloader library's file helper (the library is not served by any registry):
 * where downloads go.
 */
public class DownloadFiles {
    private static String downloadDir;

    public static void setDownloadDir(String dir) {
        downloadDir = dir;
    }
}
