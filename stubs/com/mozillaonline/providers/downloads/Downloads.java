package com.mozillaonline.providers.downloads;

import android.net.Uri;

/**
 * Stand-in for the download provider library's contract class Downloads (no registry serves the
 * library): the content URIs of {@link DownloadProvider} and the columns that only the provider,
 * the Request and the worker use (the rest are DownloadManager.COLUMN_*).
 */
public final class Downloads {
    public static final String AUTHORITY = "com.duowan.game5253.downloads";
    /** The app's downloads; an item is this with the download id appended. */
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/my_downloads");
    /** The same rows (every download here is the app's). */
    public static final Uri ALL_DOWNLOADS_CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/all_downloads");

    public static final String URI = "uri";
    public static final String DESCRIPTION = "description";
    public static final String MEDIA_TYPE = "media_type";
    public static final String ALLOWED_NETWORK_TYPES = "allowed_network_types";
    /** The package that ACTION_DOWNLOAD_COMPLETE goes to. */
    public static final String PACKAGE = "notification_package";

    private Downloads() {
    }
}
