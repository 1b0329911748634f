package com.mozillaonline.providers.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the download provider library's receiver (no registry serves the library): after
 * boot or a connectivity change a {@link DownloadWorker} pass takes up the downloads waiting for a
 * network. android.intent.action.DOWNLOAD_HIDE (hide a finished download's notification) does
 * nothing, as this stand-in shows no notifications.
 */
public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"android.intent.action.DOWNLOAD_HIDE".equals(intent.getAction())) {
            DownloadWorker.start(context);
        }
    }
}
