/*
 * Connects the confirm-download dialog to startDownload for one game. Confirming enqueues with
 * network type 3. Cancelling enqueues with type 2, which startDownload marks as waiting for Wi-Fi.
 */
package com.duowan.game5253.gamelibrary.adapter;

import com.duowan.article.AppInfo;
import com.duowan.game5253.common.DialogCallback;

class DownloadDialogCallback implements DialogCallback {
    final GameBaseListAdapter adapter;
    final AppInfo item;

    DownloadDialogCallback(GameBaseListAdapter adapter, AppInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        adapter.startDownload(item, 3);
    }

    @Override
    public void onCancel() {
        adapter.startDownload(item, 2);
    }
}
