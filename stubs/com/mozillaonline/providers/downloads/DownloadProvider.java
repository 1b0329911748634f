package com.mozillaonline.providers.downloads;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.mozillaonline.providers.DownloadManager;

/**
 * Stand-in for the download provider library's ContentProvider (no registry serves the library):
 * the downloads table in SQLite behind {@link Downloads#CONTENT_URI} and
 * {@link Downloads#ALL_DOWNLOADS_CONTENT_URI} (both name the whole table; the callers select rows
 * by id). Every cursor is notified on every change; an insert, or an update that makes a download
 * pending again, starts the {@link DownloadWorker}.
 */
public class DownloadProvider extends ContentProvider {
    private static final String TABLE = "downloads";

    private SQLiteOpenHelper database;

    @Override
    public boolean onCreate() {
        database = new SQLiteOpenHelper(getContext(), "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Status and reason hold DownloadManager's STATUS_* and reason values as they are;
                // Android's download provider stores internal codes (200 for success) that only
                // DownloadManager.query translates.
                db.execSQL("CREATE TABLE " + TABLE + " (" + DownloadManager.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Downloads.URI + " TEXT, " + DownloadManager.COLUMN_LOCAL_URI + " TEXT, "
                        + DownloadManager.COLUMN_TITLE + " TEXT, " + Downloads.DESCRIPTION + " TEXT, " + Downloads.MEDIA_TYPE + " TEXT, "
                        + Downloads.ALLOWED_NETWORK_TYPES + " INTEGER DEFAULT -1, " + Downloads.PACKAGE + " TEXT, "
                        + DownloadManager.COLUMN_STATUS + " INTEGER DEFAULT " + DownloadManager.STATUS_PENDING + ", "
                        + DownloadManager.COLUMN_REASON + " INTEGER DEFAULT 0, "
                        + DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR + " INTEGER DEFAULT 0, "
                        + DownloadManager.COLUMN_TOTAL_SIZE_BYTES + " INTEGER DEFAULT -1)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is ignored, so an id-suffixed URI, as insert returns, still reads every row the
        // selection matches; Android's provider limits it to that download.
        Cursor cursor = database.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), Downloads.CONTENT_URI);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = database.getWritableDatabase().insert(TABLE, null, values);
        changed();
        DownloadWorker.start(getContext());
        return ContentUris.withAppendedId(Downloads.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
        if (count > 0) {
            changed();
            Integer status = values.getAsInteger(DownloadManager.COLUMN_STATUS);
            if (status != null && status == DownloadManager.STATUS_PENDING) {
                DownloadWorker.start(getContext());
            }
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().delete(TABLE, selection, selectionArgs);
        if (count > 0) {
            changed();
        }
        return count;
    }

    /** Closes the database (for tests; a provider otherwise lives as long as its process). */
    @Override
    public void shutdown() {
        database.close();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(Downloads.CONTENT_URI, null);
    }
}
