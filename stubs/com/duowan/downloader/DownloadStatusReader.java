package com.duowan.downloader;

import android.database.Cursor;

import com.mozillaonline.providers.DownloadManager;

/**
 * Stand-in for the downloader library's status reader (the library is not served by any
 * registry): one download's state from the download manager, in the form the game lists bind.
 */
public class DownloadStatusReader {
    private final DownloadManager manager;

    public DownloadStatusReader(DownloadManager manager) {
        this.manager = manager;
    }

    /** The download's DownloadManager.STATUS_*, 0 when there is no such download. */
    public int getStatus(long id) {
        return getDownloadInfo(id)[2];
    }

    /**
     * {bytes so far, total bytes (-1 unknown), status, reason}, all 0 when there is no such
     * download. A pause for the network has the provider's internal codes the lists compare:
     * 195 waiting for a network, 196 queued for wifi; other reasons are DownloadManager's.
     */
    public int[] getDownloadInfo(long id) {
        int[] info = new int[4];
        Cursor row = manager.query(new DownloadManager.Query().setFilterById(id));
        try {
            if (row.moveToFirst()) {
                info[0] = row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                info[1] = row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                info[2] = row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                int reason = row.getInt(row.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                if (info[2] == DownloadManager.STATUS_PAUSED && reason == DownloadManager.PAUSED_WAITING_FOR_NETWORK) {
                    reason = 195;
                } else if (info[2] == DownloadManager.STATUS_PAUSED && reason == DownloadManager.PAUSED_QUEUED_FOR_WIFI) {
                    reason = 196;
                }
                info[3] = reason;
            }
        } finally {
            row.close();
        }
        return info;
    }
}
