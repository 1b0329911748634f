package com.mozillaonline.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;

import com.mozillaonline.providers.downloads.s;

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

    private final ContentResolver resolver;
    private final String packageName;

    public DownloadManager(ContentResolver resolver, String packageName) {
        this.resolver = resolver;
        this.packageName = packageName;
    }

    /**
     * setAccessAllDownloads. Every row here belongs to this app, so both answers see the same rows.
     */
    public void a(boolean accessAllDownloads) {
    }

    /**
     * enqueue: stores the request as a pending download and returns its id. Throws
     * IllegalArgumentException for a URL that is not http(s) or a request without a destination.
     */
    public long a(d request) {
        ContentValues values = request.values();
        values.put(s.PACKAGE, packageName);
        return ContentUris.parseId(resolver.insert(s.a, values));
    }

    /**
     * remove: deletes the downloads' rows and returns how many went. The worker drops the partial
     * file of a download it was fetching; a finished file stays.
     */
    public int a(long... ids) {
        return resolver.delete(s.a, in(COLUMN_ID, ids.length), strings(ids));
    }

    /**
     * pauseDownload: unfinished downloads stop and keep what they have (reason PAUSED_UNKNOWN).
     */
    public void b(long... ids) {
        setStatus(ids, STATUS_PAUSED, PAUSED_UNKNOWN, STATUS_PENDING, STATUS_RUNNING, STATUS_PAUSED);
    }

    /**
     * resumeDownload: paused downloads become pending, and the worker takes them up again.
     */
    public void c(long... ids) {
        setStatus(ids, STATUS_PENDING, 0, STATUS_PAUSED);
    }

    /** query */
    public Cursor a(c query) {
        Map<String, Object> q = query.a();
        return resolver.query(s.a, (String[]) q.get("projection"), (String) q.get("selection"),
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
        resolver.update(s.a, values, in(COLUMN_ID, ids.length) + " AND " + in(COLUMN_STATUS, fromStatuses.length), args);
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
