/*
 * Handles taps on download buttons bound by bindButton. It branches on the tapped state's status
 * to launch, install, pause, resume, reset a failed download or start a new one, calling back into
 * the adapter and its shared downloadManager.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.view.View;
import android.widget.Button;

import com.duowan.article.AppInfo;
import com.duowan.android.base.util.DebugLog;
import com.duowan.android.base.util.NetworkChecker;
import com.duowan.downloader.db.DownloadDao;
import com.duowan.downloader.util.DownloadFiles;
import com.duowan.game5253.R;
import com.duowan.game5253.util.CommonUtils;
import com.mozillaonline.providers.DownloadManager;

import java.util.List;

class ItemClickListener implements View.OnClickListener {
    final GameBaseListAdapter adapter;

    ItemClickListener(GameBaseListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The tag is the ItemState set by bindButton and may belong to a list that reloadItems has
        // since replaced. For that reason the pause, resume and failed branches look up the
        // current state by url.
        ItemState tag = (ItemState) view.getTag();
        if (tag != null) {
            int status = tag.status;
            AppInfo app = tag.gameItem;
            if (app != null) {
                String url = app.url;
                if (url != null) {

                    // Only taps on btn_main are acted on.
                    if (view.getId() == R.id.btn_main) {
                        // Status 5 is the installed state set by reloadItems.
                        if (status == 5) {
                            if (adapter.isInstalled()) {
                                adapter.openApp(app);
                            } else {
                                DownloadFiles.launchApp(adapter.packageManager, app.packetInfo, adapter.context);
                            }
                        } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            DownloadFiles.installApk(adapter.context, url);
                        } else if (status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING) {
                            // Tapping a pending or running download pauses it.
                            ItemState itemState = adapter.findItemByUrl(url);
                            if (itemState != null) {
                                // The status is set before the manager call and stays set even if
                                // the call throws IllegalArgumentException; the observer's next
                                // refresh reads the real status back.
                                itemState.status = DownloadManager.STATUS_PAUSED;
                                try {
                                    adapter.downloadManager.pauseDownload(itemState.downloadId);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (status == DownloadManager.STATUS_PAUSED) {
                            ItemState itemState = adapter.findItemByUrl(url);

                            if (itemState != null) {
                                // Tapping a paused download resumes it; it shows as pending until
                                // the next refresh.
                                itemState.status = DownloadManager.STATUS_PENDING;

                                try {
                                    adapter.downloadManager.resumeDownload(itemState.downloadId);
                                } catch (IllegalArgumentException e) {
                                    e.printStackTrace();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            // A failed download is reset: all recorded requests for the url are
                            // removed, the file is deleted immediately rather than after
                            // cancelDownload's delay, and the row returns to status 0, so it shows
                            // the download label.
                            DownloadDao downloadDao = new DownloadDao(adapter.context);
                            List<Long> ids = downloadDao.queryRequestIds(app.url);
                            if (ids != null && !ids.isEmpty()) {
                                downloadDao.deleteByUrl(app.url);
                                for (long id : ids) {
                                    DebugLog.log("download delete url", app.url, id);

                                    adapter.downloadManager.remove(new long[]{id});
                                }
                            }
                            CommonUtils.deleteDownloadedFile(app.url);
                            ItemState itemState = adapter.findItemByUrl(url);
                            if (itemState != null) {
                                itemState.status = 0;
                                adapter.notifyDataSetChanged();
                            }
                        } else if (status == 0 || status == 1000) {
                            Button btn = (Button) view;
                            btn.setText("准备下载");
                            if (!NetworkChecker.isWifi(adapter.context)) {
                                adapter.showConfirmDialog(app);
                            } else {
                                adapter.startDownload(app, 2);
                            }
                        }
                    }
                }
            }
        }
    }
}
