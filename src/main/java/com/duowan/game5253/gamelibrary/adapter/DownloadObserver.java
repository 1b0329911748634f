/*
 * Reacts to changes in the downloads cursor by re-reading the status of each row that has not yet
 * succeeded, then redraws the list. Its Handler binds callbacks to the looper of the thread that
 * built it, which is the thread onLoadFinished runs on.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.database.ContentObserver;
import android.os.Handler;

import com.mozillaonline.providers.DownloadManager;

class DownloadObserver extends ContentObserver {
    final GameBaseListAdapter adapter;

    public DownloadObserver(GameBaseListAdapter adapter) {
        super(new Handler());
        this.adapter = adapter;
    }

    @Override
    public void onChange(boolean selfChange) {
        for (int i = 0; i < this.adapter.getCount(); i++) {
            ItemState item = adapter.getDownloadItem(i);
            if (item != null) {
                if (item.status != DownloadManager.STATUS_SUCCESSFUL) {
                    adapter.refreshItem(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
