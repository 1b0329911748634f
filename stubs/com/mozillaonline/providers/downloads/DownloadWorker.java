package com.mozillaonline.providers.downloads;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.mozillaonline.providers.DownloadManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Part of the download provider stand-in (no registry serves the library): one background thread
 * that fetches the waiting downloads in turn with HttpURLConnection (so the JVM proxy setting
 * applies), keeping their rows current through the provider. A download whose network type is
 * not available waits paused (queued for wifi, or waiting for a network) until a later pass; a
 * paused or removed download stops at its next progress step. Started by the provider (enqueue,
 * resume), DownloadService and DownloadReceiver.
 */
class DownloadWorker implements Runnable {
    private static final int NETWORK_MOBILE = 1;
    private static final int NETWORK_WIFI = 2;
    private static final int PROGRESS_STEP = 64 * 1024;
    /** Rows a pass takes up: pending, running (left by a stopped process), paused for a network. */
    private static final String WAITING = DownloadManager.COLUMN_STATUS + " IN (?, ?) OR ("
            + DownloadManager.COLUMN_STATUS + " = ? AND " + DownloadManager.COLUMN_REASON + " IN (?, ?))";
    private static final String[] WAITING_ARGS = {String.valueOf(DownloadManager.STATUS_PENDING),
            String.valueOf(DownloadManager.STATUS_RUNNING), String.valueOf(DownloadManager.STATUS_PAUSED),
            String.valueOf(DownloadManager.PAUSED_WAITING_FOR_NETWORK), String.valueOf(DownloadManager.PAUSED_QUEUED_FOR_WIFI)};

    private static final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "downloads");
        t.setDaemon(true);
        return t;
    });
    private static final AtomicBoolean queued = new AtomicBoolean();

    private final Context context;
    private final ContentResolver resolver;

    private DownloadWorker(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /** Queues a pass over the waiting downloads, unless one is queued and not yet begun. */
    static void start(Context context) {
        if (queued.compareAndSet(false, true)) {
            thread.execute(new DownloadWorker(context.getApplicationContext()));
        }
    }

    @Override
    public void run() {
        queued.set(false);
        List<long[]> waiting = new ArrayList<long[]>();
        Cursor rows = resolver.query(Downloads.CONTENT_URI, new String[]{DownloadManager.COLUMN_ID, Downloads.ALLOWED_NETWORK_TYPES},
                WAITING, WAITING_ARGS, DownloadManager.COLUMN_ID);
        try {
            while (rows.moveToNext()) {
                waiting.add(new long[]{rows.getLong(0), rows.getInt(1)});
            }
        } finally {
            rows.close();
        }
        for (long[] row : waiting) {
            int blocked = blockedReason((int) row[1]);
            if (blocked != 0) {
                claim(row[0], DownloadManager.STATUS_PAUSED, blocked);
            } else if (claim(row[0], DownloadManager.STATUS_RUNNING, 0)) {
                download(row[0], (int) row[1]);
            }
        }
    }

    /** 0 when the active network suits the allowed types, else the reason to wait. */
    private int blockedReason(int allowedTypes) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            return DownloadManager.PAUSED_WAITING_FOR_NETWORK;
        }
        boolean mobile = network.getType() == ConnectivityManager.TYPE_MOBILE;
        if ((allowedTypes & (mobile ? NETWORK_MOBILE : NETWORK_WIFI)) != 0) {
            return 0;
        }
        return mobile ? DownloadManager.PAUSED_QUEUED_FOR_WIFI : DownloadManager.PAUSED_WAITING_FOR_NETWORK;
    }

    private void download(long id, int allowedTypes) {
        String url;
        File file;
        long done;
        String target;
        Cursor row = resolver.query(Downloads.CONTENT_URI, new String[]{Downloads.URI, DownloadManager.COLUMN_LOCAL_URI,
                DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, Downloads.PACKAGE}, DownloadManager.COLUMN_ID + " = ?",
                new String[]{String.valueOf(id)}, null);
        try {
            if (!row.moveToFirst()) {
                return;
            }
            url = row.getString(0);
            file = new File(Uri.parse(row.getString(1)).getPath());
            done = row.getLong(2);
            target = row.getString(3);
        } finally {
            row.close();
        }
        if (done == 0 && file.exists()) {
            end(id, target, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_FILE_ALREADY_EXISTS, 0, null);
            return;
        }
        if (file.length() != done) {
            done = 0;
        }
        HttpURLConnection connection = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                end(id, target, DownloadManager.STATUS_FAILED,
                        code >= 400 && code < 600 ? code : DownloadManager.ERROR_UNHANDLED_HTTP_CODE, done, null);
                return;
            }
            long length = connection.getContentLengthLong();
            ContentValues size = new ContentValues();
            size.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, length < 0 ? -1 : done + length);
            size.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, done);
            if (!running(id, size)) {
                return;
            }
            file.getParentFile().mkdirs();
            if (length > file.getParentFile().getUsableSpace()) {
                end(id, target, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_INSUFFICIENT_SPACE, done, null);
                return;
            }
            try {
                out = new FileOutputStream(file, done > 0);
            } catch (IOException e) {
                end(id, target, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_FILE_ERROR, done, null);
                return;
            }
            InputStream in = connection.getInputStream();
            byte[] buffer = new byte[8192];
            long reported = done;
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (done - reported >= PROGRESS_STEP) {
                    reported = done;
                    if (!progress(id, file, allowedTypes, done)) {
                        return;
                    }
                }
            }
            out.close();
            end(id, target, DownloadManager.STATUS_SUCCESSFUL, 0, done, file);
        } catch (IOException e) {
            // Any I/O failure fails the download at once; Android's download manager instead
            // pauses it to retry (PAUSED_WAITING_TO_RETRY) a few times before giving up.
            end(id, target, DownloadManager.STATUS_FAILED, DownloadManager.ERROR_HTTP_DATA_ERROR, done, out != null ? file : null);
        } finally {
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Records the bytes so far; false when the download is to stop: paused or removed meanwhile,
     * or its network gone (then it waits paused for one).
     */
    private boolean progress(long id, File file, int allowedTypes, long done) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, done);
        int blocked = blockedReason(allowedTypes);
        if (blocked != 0) {
            values.put(DownloadManager.COLUMN_STATUS, DownloadManager.STATUS_PAUSED);
            values.put(DownloadManager.COLUMN_REASON, blocked);
        }
        if (!running(id, values)) {
            stopped(id, file, done);
            return false;
        }
        return blocked == 0;
    }

    /**
     * Ends a running download and sends ACTION_DOWNLOAD_COMPLETE to its package. written is the
     * file this pass wrote to, or null.
     */
    private void end(long id, String target, int status, int reason, long done, File written) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, status);
        values.put(DownloadManager.COLUMN_REASON, reason);
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, done);
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            values.put(DownloadManager.COLUMN_TOTAL_SIZE_BYTES, done);
        }
        if (!running(id, values)) {
            if (written != null) {
                stopped(id, written, done);
            }
            return;
        }
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        complete.setPackage(target != null ? target : context.getPackageName());
        complete.putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
        context.sendBroadcast(complete);
    }

    /**
     * For a download that was paused or removed while this pass wrote its file: a paused one
     * keeps the file and its byte count for resuming, a removed one loses the file.
     */
    private void stopped(long id, File file, long done) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR, done);
        if (resolver.update(Downloads.CONTENT_URI, values, DownloadManager.COLUMN_ID + " = ?", new String[]{String.valueOf(id)}) == 0) {
            file.delete();
        }
    }

    /** Updates the download only while it is running; false when it no longer is. */
    private boolean running(long id, ContentValues values) {
        return resolver.update(Downloads.CONTENT_URI, values, DownloadManager.COLUMN_ID + " = ? AND " + DownloadManager.COLUMN_STATUS + " = ?",
                new String[]{String.valueOf(id), String.valueOf(DownloadManager.STATUS_RUNNING)}) == 1;
    }

    /** Sets status and reason while the download is still waiting; false when it no longer is. */
    private boolean claim(long id, int status, int reason) {
        ContentValues values = new ContentValues();
        values.put(DownloadManager.COLUMN_STATUS, status);
        values.put(DownloadManager.COLUMN_REASON, reason);
        String[] args = new String[WAITING_ARGS.length + 1];
        args[0] = String.valueOf(id);
        System.arraycopy(WAITING_ARGS, 0, args, 1, WAITING_ARGS.length);
        return resolver.update(Downloads.CONTENT_URI, values, DownloadManager.COLUMN_ID + " = ? AND (" + WAITING + ")", args) == 1;
    }

    private static void close(OutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException ignored) {
            }
        }
    }
}
