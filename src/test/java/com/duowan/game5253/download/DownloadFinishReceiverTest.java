/*
 * Fakes finished downloads by writing rows straight into the Downloads provider and broadcasting
 * ACTION_DOWNLOAD_COMPLETE with the new row's id. It then inspects the tip window that the app's
 * receiver shows. Each check follows a call to finish(), and the provider is shut down after the
 * test.
 */
package com.duowan.game5253.download;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.downloads.Downloads;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * When a download ends short of space, or stops for want of a network, the finish receiver says
 * so in a window over whatever shows.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadFinishReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeProvider() {
        // The provider runs in-process, so it is reached through a client and shut down directly;
        // the client is closed afterwards to release it.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(Downloads.AUTHORITY);
        client.getLocalContentProvider().shutdown();
        client.close();
    }

    @Test
    public void tipsForNoSpaceAndNoNetwork() throws Exception {
        // With no active network, the paused download below produces the non-Wi-Fi message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        finish(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_INSUFFICIENT_SPACE);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("没有足够的空间下载视频", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        // The positive button closes the first tip before the second download finishes.
        tip.findViewById(R.id.btn_positive).performClick();

        finish(DownloadManager.STATUS_PAUSED, DownloadManager.PAUSED_WAITING_FOR_NETWORK);
        // The same Dialog object is checked again, so the second message lands in the window the
        // first message used.
        assertTrue(tip.isShowing());
        assertEquals("当前为非Wi-Fi网络，游戏星河战记已经暂停下载", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
    }

    /** A download of game 1 left in this state, and its completion sent to the app. */
    private void finish(int status, int reason) throws InterruptedException {
        ContentValues row = new ContentValues();
        row.put(Downloads.URI, "http://app.example/apk/com.example.game.xinghe.apk");
        row.put(DownloadManager.COLUMN_TITLE, "星河战记");
        row.put(DownloadManager.COLUMN_STATUS, status);
        row.put(DownloadManager.COLUMN_REASON, reason);
        // insert returns the new row's content URI, and parseId takes the trailing numeric id that
        // the broadcast then names.
        long id = ContentUris.parseId(app.getContentResolver().insert(Downloads.CONTENT_URI, row));
        // setPackage limits the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(app.getPackageName())
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // idle(100) gives the receiver time to handle the broadcast and show its tip before the
        // caller looks.
        idle(100);
    }
}
