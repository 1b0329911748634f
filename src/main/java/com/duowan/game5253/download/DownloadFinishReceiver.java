/*
 * Reacts to the download-complete broadcast of the provider-backed DownloadManager. It looks up
 * that download, logs its status and reason, and requests points for the DOWNLOAD_GAME event when
 * the download succeeded. Two cases also show a tip to the user: a pause while waiting for a
 * network, and a failure for lack of space. The tip uses one static dialog shared by every
 * receiver instance, built lazily on the first tip and reused afterwards.
 */
package com.duowan.game5253.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.view.WindowManager;

import com.duowan.game5253.GameApplication;
import com.duowan.game5253.R;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.jce.EventType;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.DownloadManager.Query;

public class DownloadFinishReceiver extends BroadcastReceiver {

    /**
     * The same DOWNLOAD_GAME code goes in both arguments; DownloadManagerActivity only toasts a
     * result whose requestCode equals this code.
     */
    private void postDownloadEvent() {
        OauthApi.getIntegralByEvent(EventType.DOWNLOAD_GAME.getCode(),
                EventType.DOWNLOAD_GAME.getCode());
    }

    private void handleDownloadState(long downloadId) {
        // A new manager is built on each call from the application's resolver and package name,
        // independent of the broadcast's context.
        DownloadManager dm = new DownloadManager(GameApplication.getInstance()
                .getContentResolver(), GameApplication.getInstance()
                .getPackageName());

        // Filtering by id and visibility means an unknown or hidden download gives an empty
        // cursor, and the method then does nothing beyond closing it.
        Cursor c = dm.query(new Query().setOnlyIncludeVisibleInDownloadsUi(true).setFilterById(downloadId));
        try {
            if (c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Stays empty when the reason matches none of the cases below, so the log then
                // ends with an empty reason.
                String reasonString = "";
                int reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON));
                // Unlike the getColumnIndex calls above, this throws if the title column is
                // missing; the finally block still closes the cursor.
                String title = c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE));

                switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.d("sendIntentIfRequested", "" + reason);
                    switch (reason) {
                    case DownloadManager.PAUSED_QUEUED_FOR_WIFI:
                        reasonString = "PAUSED_QUEUED_FOR_WIFI";
                        break;
                    case DownloadManager.PAUSED_WAITING_FOR_NETWORK:
                        reasonString = "PAUSED_WAITING_FOR_NETWORK";
                        // Only this pause reason shows a tip; the message says the network is not
                        // Wi-Fi and that the named game has paused downloading.
                        showTip("当前为非Wi-Fi网络，游戏"+title+"已经暂停下载");
                        break;
                    case DownloadManager.PAUSED_WAITING_TO_RETRY:
                        reasonString = "PAUSED_WAITING_TO_RETRY";
                        break;
                    case DownloadManager.PAUSED_UNKNOWN:
                        reasonString = "PAUSED_UNKNOWN";
                        break;
                    }
                    Log.d("download paused", "downloadId:" + downloadId + ",pausedReason:"
                            + reasonString);
                    break;
                case DownloadManager.STATUS_PENDING:
                    Log.d("download pending", "downloadId:" + downloadId);
                    break;
                case DownloadManager.STATUS_RUNNING:
                    Log.d("download running", "downloadId:" + downloadId);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.d("download successful", "downloadId:" + downloadId);
                    // Points are requested for this status only.
                    postDownloadEvent();
                    break;
                case DownloadManager.STATUS_FAILED:
                    switch (reason) {
                    case DownloadManager.ERROR_CANNOT_RESUME:
                        reasonString = "ERROR_CANNOT_RESUME";
                        break;
                    case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                        reasonString = "ERROR_DEVICE_NOT_FOUND";
                        break;
                    case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                        reasonString = "ERROR_FILE_ALREADY_EXISTS";
                        break;
                    case DownloadManager.ERROR_FILE_ERROR:
                        reasonString = "ERROR_FILE_ERROR";
                        break;
                    case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        reasonString = "ERROR_HTTP_DATA_ERROR";
                        break;
                    case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                        reasonString = "ERROR_INSUFFICIENT_SPACE";
                        // The only failure reason that shows a tip; unlike the pause tip, its text
                        // does not include the title.
                        showTip("没有足够的空间下载视频");
                        break;
                    case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                        reasonString = "ERROR_TOO_MANY_REDIRECTS";
                        break;
                    case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        reasonString = "ERROR_UNHANDLED_HTTP_CODE";
                        break;
                    case DownloadManager.ERROR_UNKNOWN:
                        reasonString = "ERROR_UNKNOWN";
                        break;
                    }
                    Log.d("download failed", "downloadId:" + downloadId + ",failedReason:"
                            + reasonString);
                    break;
                }
            }
        } finally {
            c.close();
        }
    }

    /**
     * Static, so it outlives any one receiver and a single dialog serves all tips in the process.
     */
    private static CustomDialog dialog;
    
    private void showTip(String title) {
        if(dialog == null) {
            createDialog();
        }
        // While a tip is showing, a new tip is dropped and the visible text stays unchanged.
        if(!dialog.isShowing()) {
            dialog.setTitleText(title);
            dialog.show();
        }
    }

    private void createDialog() {
        // Built on the application context rather than an activity, which is why the window type
        // is set to a system alert below.
        dialog = new CustomDialog(GameApplication.getInstance(), new DownloadDialogCallback(this));
        dialog.setMode(1);
        dialog.setMessage(null);
        dialog.setPositiveText(GameApplication.getInstance().getResources().getString(R.string.download_failed_know));
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing id extra reads as 0.
        long downloadId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID,0);
        // Only the complete action reaches the state handling.
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            handleDownloadState(downloadId);
        } else if (intent.getAction().equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {

        }
    }

}
