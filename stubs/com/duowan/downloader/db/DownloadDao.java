package com.duowan.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.duowan.downloader.model.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the downloader library's store (the library is not served by any registry): the
 * app's started downloads (DownloadInfo rows, newest first) in their own SQLite table, found by
 * URL.
 */
public class DownloadDao {
    private static final String TABLE = "download_info";
    private static final String[] COLUMNS = {"request_id", "name", "game_id", "game_name", "img", "url",
            "package_name", "package_version"};

    /** One helper (one connection) per application, however many DAOs the screens make. */
    private static SQLiteOpenHelper shared;
    private static Context sharedContext;

    private final SQLiteOpenHelper database;

    public DownloadDao(Context context) {
        database = helper(context.getApplicationContext());
    }

    private static synchronized SQLiteOpenHelper helper(Context app) {
        if (sharedContext != app) {
            sharedContext = app;
            shared = new SQLiteOpenHelper(app, "downloader.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, request_id INTEGER,"
                            + " name TEXT, game_id INTEGER, game_name TEXT, img TEXT, url TEXT, package_name TEXT,"
                            + " package_version INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return shared;
    }

    public void insert(DownloadInfo info) {
        ContentValues values = new ContentValues();
        values.put("request_id", info.getRequestId());
        values.put("name", info.getName());
        values.put("game_id", info.getGameId());
        values.put("game_name", info.getGameName());
        values.put("img", info.getImg());
        values.put("url", info.getUrl());
        values.put("package_name", info.getPackageName());
        values.put("package_version", info.getPackageVersion());
        database.getWritableDatabase().insert(TABLE, null, values);
    }

    /** The page of limit downloads after the newest offset ones. */
    public List<DownloadInfo> query(int offset, int limit) {
        Cursor rows = database.getReadableDatabase().rawQuery("SELECT " + String.join(", ", COLUMNS) + " FROM " + TABLE
                + " ORDER BY _id DESC LIMIT ? OFFSET ?", new String[]{String.valueOf(limit), String.valueOf(offset)});
        List<DownloadInfo> infos = new ArrayList<DownloadInfo>();
        try {
            while (rows.moveToNext()) {
                DownloadInfo info = new DownloadInfo();
                info.setRequestId(rows.getLong(0));
                info.setName(rows.getString(1));
                info.setGameId(rows.getInt(2));
                info.setGameName(rows.getString(3));
                info.setImg(rows.getString(4));
                info.setUrl(rows.getString(5));
                info.setPackageName(rows.getString(6));
                info.setPackageVersion(rows.getInt(7));
                infos.add(info);
            }
        } finally {
            rows.close();
        }
        return infos;
    }

    /** Every request id recorded for url, newest first. */
    public List<Long> queryRequestIds(String url) {
        Cursor rows = database.getReadableDatabase().query(TABLE, new String[]{"request_id"}, "url = ?",
                new String[]{url}, null, null, "_id DESC");
        List<Long> ids = new ArrayList<Long>();
        try {
            while (rows.moveToNext()) {
                ids.add(rows.getLong(0));
            }
        } finally {
            rows.close();
        }
        return ids;
    }

    public void deleteByUrl(String url) {
        database.getWritableDatabase().delete(TABLE, "url = ?", new String[]{url});
    }

    /** The newest request id recorded for url, 0 when none is. */
    public long getRequestIdByUrl(String url) {
        List<Long> ids = queryRequestIds(url);
        return ids.isEmpty() ? 0 : ids.get(0);
    }

    /** Same as getRequestIdByUrl (the download list's name for it). */
    public long findDownloadId(String url) {
        return getRequestIdByUrl(url);
    }
}
