package com.mozillaonline.providers.downloads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the download provider library's service (no registry serves the library): each
 * start begins a {@link DownloadWorker} pass, which takes up the downloads left waiting.
 */
public class DownloadService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadWorker.start(this);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
