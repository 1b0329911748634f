/*
 * Deletes a game's downloaded file by url when run, and ignores any exception; cancelDownload
 * posts it two seconds after cancelling.
 */
package com.duowan.game5253.gamelibrary.adapter;

import com.duowan.game5253.util.CommonUtils;

class DeferredCleanupTask implements Runnable {
    final GameBaseListAdapter adapter;
    final String url;

    DeferredCleanupTask(GameBaseListAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            CommonUtils.deleteDownloadedFile(url);
        } catch (Exception e) {

        }
    }
}
