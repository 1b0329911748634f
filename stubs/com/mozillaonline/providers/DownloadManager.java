package com.mozillaonline.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.mozillaonline.providers.downloads.Downloads;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the download provider library's DownloadManager (com.mozillaonline.providers; no
 * registry serves that library): enqueue, pause, resume, remove and query the downloads kept by
 * {@link com.mozillaonline.providers.downloads.DownloadProvider}, which starts the worker that
 * fetches them. Columns, status and reason codes have android.app.DownloadManager's values.
 */
public class DownloadManager {
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_LOCAL_URI = "local_uri";
    public static final String COLUMN_STATUS = "status";
    public static final String COLUMN_REASON = "reason";
    public static final String COLUMN_BYTES_DOWNLOADED_SO_FAR = "bytes_so_far";
    public static final String COLUMN_TOTAL_SIZE_BYTES = "total_size";

    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_SUCCESSFUL = 8;
    public static final int STATUS_FAILED = 16;

    public static final int PAUSED_WAITING_TO_RETRY = 1;
    public static final int PAUSED_WAITING_FOR_NETWORK = 2;
    public static final int PAUSED_QUEUED_FOR_WIFI = 3;
    public static final int PAUSED_UNKNOWN = 4;

    /** Failure reasons; a failure on an HTTP error status has that status (e.g. 404) instead. */
    public static final int ERROR_UNKNOWN = 1000;
    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;
    public static final int ERROR_TOO_MANY_REDIRECTS = 1005;
    public static final int ERROR_INSUFFICIENT_SPACE = 1006;
    public static final int ERROR_DEVICE_NOT_FOUND = 1007;
    public static final int ERROR_CANNOT_RESUME = 1008;
    public static final int ERROR_FILE_ALREADY_EXISTS = 1009;

    /** Sent to the enqueuing package when a download succeeds or fails, with EXTRA_DOWNLOAD_ID. */
    public static final String ACTION_DOWNLOAD_COMPLETE = "android.intent.action.DOWNLOAD_COMPLETE";
    public static final String ACTION_NOTIFICATION_CLICKED = "android.intent.action.DOWNLOAD_NOTIFICATION_CLICKED";
    public static final String EXTRA_DOWNLOAD_ID = "extra_download_id";

    /**
     * What {@link #enqueue(Request)} queues: a URL and where and how to fetch it.
     */
    public static class Request {
        private final ContentValues values = new ContentValues();

        /** Any URL is taken here; enqueue refuses one that is not http or https. */
        public Request(Uri uri) {
            // The android.app.DownloadManager.Request constructor already throws
            // IllegalArgumentException for a URI that is not http or https; this one stores any
            // scheme and leaves the check to values().
            values.put(Downloads.URI, uri.toString());
        }

        /** The file subPath in the public folder dirType. */
        public Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            File file = new File(Environment.getExternalStoragePublicDirectory(dirType), subPath);
            values.put(DownloadManager.COLUMN_LOCAL_URI, Uri.fromFile(file).toString());
            return this;
        }

        public Request setTitle(CharSequence title) {
            values.put(DownloadManager.COLUMN_TITLE, String.valueOf(title));
            return this;
        }

        public Request setDescription(CharSequence description) {
            values.put(Downloads.DESCRIPTION, String.valueOf(description));
            return this;
        }

        /** 1 mobile, 2 wifi, 3 both; every type when never set. */
        public Request setAllowedNetworkTypes(int networkTypes) {
            values.put(Downloads.ALLOWED_NETWORK_TYPES, networkTypes);
            return this;
        }

        public Request setMimeType(String mimeType) {
            values.put(Downloads.MEDIA_TYPE, mimeType);
            return this;
        }

        ContentValues values() {
            String scheme = Uri.parse(values.getAsString(Downloads.URI)).getScheme();
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                throw new IllegalArgumentException("can only download http or https URLs: " + values.getAsString(Downloads.URI));
            }
            if (values.getAsString(DownloadManager.COLUMN_LOCAL_URI) == null) {
                throw new IllegalArgumentException("no destination");
            }
            return new ContentValues(values);
        }
    }

    /**
     * Which downloads {@link #query(Query)} or a CursorLoader on {@link Downloads#CONTENT_URI}
     * returns.
     */
    public static class Query {
        private long[] ids;

        /** No request here is hidden from the UI, so every row passes either way. */
        public Query setOnlyIncludeVisibleInDownloadsUi(boolean onlyVisible) {
            return this;
        }

        public Query setFilterById(long... ids) {
            this.ids = ids;
            return this;
        }

        /**
         * The query as ContentResolver/CursorLoader arguments, under the keys "projection" (all
         * columns), "selection", "selectionArgs" and "sortOrder" (newest first).
         */
        public Map<String, Object> toQueryArgs() {
            Map<String, Object> query = new HashMap<String, Object>();
            query.put("projection", null);
            if (ids != null) {
                query.put("selection", DownloadManager.in(DownloadManager.COLUMN_ID, ids.length));
                query.put("selectionArgs", DownloadManager.strings(ids));
            }
            // Sorted by id here, whereas android.app.DownloadManager.Query sorts by last
            // modification time, newest first, unless told otherwise.
            query.put("sortOrder", DownloadManager.COLUMN_ID + " DESC");
            return query;
        }
    }

    private final ContentResolver resolver;
    private final String packageName;

    public DownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    /** Every row here belongs to this app, so both answers see the same rows. */
    public void setAccessAllDownloads(boolean accessAllDownloads) {
    }

    /**
     * Stores the request as a pending download and returns its id. Throws
     * IllegalArgumentException for a URL that is not http(s) or a request without a destination.
     */
    public long enqueue(Request request) {
        ContentValues values = request.values();
        values.put(Downloads.PACKAGE, packageName);
        return ContentUris.parseId(resolver.insert(Downloads.CONTENT_URI, values));
    }

    /**
     * Deletes the downloads' rows and returns how many went. The worker drops the partial file of
     * a download it was fetching; a finished file stays.
     */
    public int remove(long... ids) {
        // Unlike android.app.DownloadManager.remove, which also deletes the downloaded file
        // whether partial or complete, nothing here touches a finished file.
        return resolver.delete(Downloads.CONTENT_URI, in(COLUMN_ID, ids.length), strings(ids));
    }

    /** Unfinished downloads stop and keep what they have (reason PAUSED_UNKNOWN). */
    public void pauseDownload(long... ids) {
        setStatus(ids, STATUS_PAUSED, PAUSED_UNKNOWN, STATUS_PENDING, STATUS_RUNNING, STATUS_PAUSED);
    }

    /** Paused downloads become pending, and the worker takes them up again. */
    public void resumeDownload(long... ids) {
        setStatus(ids, STATUS_PENDING, 0, STATUS_PAUSED);
    }

    public Cursor query(Query query) {
        Map<String, Object> q = query.toQueryArgs();
        return resolver.query(Downloads.CONTENT_URI, (String[]) q.get("projection"), (String) q.get("selection"),
                (String[]) q.get("selectionArgs"), (String) q.get("sortOrder"));
    }

    private void setStatus(long[] ids, int status, int reason, int... fromStatuses) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, status);
        values.put(COLUMN_REASON, reason);
        String[] args = new String[ids.length + fromStatuses.length];
        System.arraycopy(strings(ids), 0, args, 0, ids.length);
        for (int i = 0; i < fromStatuses.length; i++) {
            args[ids.length + i] = String.valueOf(fromStatuses[i]);
        }
        resolver.update(Downloads.CONTENT_URI, values, in(COLUMN_ID, ids.length) + " AND " + in(COLUMN_STATUS, fromStatuses.length), args);
    }

    /** "column IN (?, ?)" with count placeholders. */
    static String in(String column, int count) {
        StringBuilder sql = new StringBuilder(column).append(" IN (");
        for (int i = 0; i < count; i++) {
            sql.append(i == 0 ? "?" : ", ?");
        }
        return sql.append(')').toString();
    }

    static String[] strings(long[] ids) {
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
        }
        return args;
    }
}
