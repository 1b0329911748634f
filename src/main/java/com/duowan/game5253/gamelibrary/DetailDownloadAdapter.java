/*
 * Extends the game-detail download list so that the detail screen's downloading flag links a
 * started download to its completion. onDataChanged sets the flag and logs an analytics event.
 * onDownloadComplete installs the APK and hides the download notification only while the flag is
 * set. It clears the flag first, so a further completion is ignored until onDataChanged sets it
 * again.
 */
package com.duowan.game5253.gamelibrary;

import android.content.ContentUris;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.duowan.downloader.util.DownloadFiles;
import com.duowan.game5253.gamelibrary.adapter.GameDetailAdapter;
import com.duowan.game5253.gamelibrary.adapter.ItemState;
import com.mozillaonline.providers.downloads.DownloadReceiver;
import com.mozillaonline.providers.downloads.Downloads;
import com.umeng.analytics.MobclickAgent;

class DetailDownloadAdapter extends GameDetailAdapter {

    final GameDetailActivity hostActivity;

    DetailDownloadAdapter(GameDetailActivity activity, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        hostActivity = activity;
    }

    @Override
    protected void onDownloadComplete(ItemState itemState) {
        if (hostActivity.downloading) {
            hostActivity.downloading = false;
            // install
            DownloadFiles.installApk(hostActivity, itemState.gameItem.url);
            // cancel notification
            Intent broadcast = new Intent("android.intent.action.DOWNLOAD_HIDE");
            // The broadcast is addressed explicitly to DownloadReceiver in this package, and the
            // download's content URI says which notification to hide.
            broadcast
                    .setClassName(hostActivity.getPackageName(), DownloadReceiver.class.getName());
            broadcast
                    .setData(ContentUris.withAppendedId(Downloads.ALL_DOWNLOADS_CONTENT_URI, itemState.downloadId));
            hostActivity.sendBroadcast(broadcast);
        }
    }

    @Override
    protected void onDataChanged() {
        super.onDataChanged();
        MobclickAgent.onEvent(hostActivity.getApplicationContext(),
                "game_detail_download");
        hostActivity.downloading = true;
    }
}
