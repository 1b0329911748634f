/*
 * Runs the download provider against the local test server under Robolectric. Each test enqueues a
 * request for an APK under Downloads. It then polls the provider's row through
 * DownloadStatusReader, or the app's sent broadcasts, until a status or a completion shows.
 * Network state is faked through the ConnectivityManager shadow, which is how the pauses for no
 * network and for wifi only are produced. The server is started before each test and the provider
 * shut down after it, so its work does not run into the next test.
 */
package com.mozillaonline.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;

import com.duowan.downloader.DownloadStatusReader;
import com.duowan.game5253.LocalServerTestSupport;
import com.mozillaonline.providers.downloads.DownloadService;
import com.mozillaonline.providers.downloads.Downloads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The manager works through the app's content resolver, with rows tied to this package name.
     */
    private final DownloadManager manager = new DownloadManager(app.getContentResolver(), app.getPackageName());

    @Before
    public void startServer() throws Exception {
        LocalServerTestSupport.startServer();
    }

    @After
    public void closeProvider() {
        // The local provider is fetched and shut down so its work stops before the next test.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(Downloads.AUTHORITY);
        client.getLocalContentProvider().shutdown();
        client.close();
    }

    @Test
    public void enqueuedApkIsFetchedAndCompletionSent() throws Exception {
        String name = "com.example.game.xinghe.apk";
        long id = enqueue(name, 3);
        // Successful, with reason 0.
        assertArrayEquals(new int[]{DownloadManager.STATUS_SUCCESSFUL, 0}, awaitCompletion(id));
        // The saved file must equal, byte for byte, what the server's store holds for this APK.
        assertArrayEquals(LocalServerTestSupport.server.getStore().apk(name), Files.readAllBytes(file(name).toPath()));
    }

    @Test
    public void pausedDownloadResumesToSuccess() throws Exception {
        // With no network the download is paused as soon as it is taken up.
        setNetwork(null);
        long id = enqueue("com.example.game.longcheng.apk", 3);
        awaitStatus(id, DownloadManager.STATUS_PAUSED);
        // Paused by hand while already paused for lack of network; the reason then reads
        // PAUSED_UNKNOWN, not a network reason.
        manager.pauseDownload(id);
        assertArrayEquals(new int[]{DownloadManager.STATUS_PAUSED, DownloadManager.PAUSED_UNKNOWN}, statusAndReason(id));
        // The network comes back before the resume.
        setNetwork(ConnectivityManager.TYPE_WIFI);
        manager.resumeDownload(id);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, awaitCompletion(id)[0]);
    }

    @Test
    public void removeDeletesTheRow() throws Exception {
        setNetwork(null);
        long id = enqueue("com.example.game.mengchong.apk", 3);
        awaitStatus(id, DownloadManager.STATUS_PAUSED);
        // One row removed for the one id.
        assertEquals(1, manager.remove(id));
        Cursor rows = manager.query(new DownloadManager.Query().setFilterById(id));
        assertEquals(0, rows.getCount());
        rows.close();
    }

    /** Queued for wifi (196 to the lists) on mobile data; DownloadService takes it up on wifi. */
    @Test
    public void wifiOnlyDownloadWaitsForWifi() throws Exception {
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        String name = "com.example.game.jisufeiche.apk";
        // 2 allows wifi only; the other tests pass 3, for mobile and wifi.
        long id = enqueue(name, 2);
        awaitStatus(id, DownloadManager.STATUS_PAUSED);
        // Index 3 of the reader's array is the reason, compared here as a raw value.
        assertEquals(196, new DownloadStatusReader(manager).getDownloadInfo(id)[3]);
        assertFalse(file(name).exists());
        setNetwork(ConnectivityManager.TYPE_WIFI);
        // Starting the service makes it look at queued downloads again now that wifi is up.
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, awaitCompletion(id)[0]);
    }

    @Test
    public void unknownUrlFailsWithItsHttpStatus() throws Exception {
        long id = enqueue("missing.apk", 3);
        // The server has no such APK, and its 404 is kept as the failure reason.
        assertArrayEquals(new int[]{DownloadManager.STATUS_FAILED, 404}, awaitCompletion(id));
    }

    private long enqueue(String name, int networkTypes) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://app.example/apk/" + name));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        request.setTitle(name);
        // networkTypes is a bit set: 3 for any network, 2 for wifi only.
        request.setAllowedNetworkTypes(networkTypes);
        return manager.enqueue(request);
    }

    /**
     * The same path the request names, so the downloaded file can be read back.
     */
    private static File file(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    /** null for no network, else a connected network of that type. */
    private void setNetwork(Integer type) {
        // The shadow's newInstance takes the state, type, subtype 0, available true and the state
        // again; null leaves no active network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                type == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                        NetworkInfo.State.CONNECTED));
    }

    private int[] statusAndReason(long id) {
        int[] info = new DownloadStatusReader(manager).getDownloadInfo(id);
        // In the reader's array, index 2 is the status and index 3 the reason.
        return new int[]{info[2], info[3]};
    }

    /** Waits (10 s at most) until the worker has set the download's status. */
    private void awaitStatus(long id, int status) throws InterruptedException {
        // Reads the row every 5 ms until the status matches or the deadline passes.
        for (long end = System.currentTimeMillis() + 10000; statusAndReason(id)[0] != status; Thread.sleep(5)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("download " + id + " never reached status " + status);
            }
        }
    }

    /** Waits (10 s at most) for the download's ACTION_DOWNLOAD_COMPLETE; then its status and reason. */
    private int[] awaitCompletion(long id) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            // Copied to an array first, so broadcasts sent during the scan do not disturb it.
            for (Intent intent : shadowOf(app).getBroadcastIntents().toArray(new Intent[0])) {
                // Only a completion carrying this id counts; a missing id extra reads as 0.
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())
                        && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0) == id) {
                    // Status and reason are read after the broadcast, once the row is final.
                    return statusAndReason(id);
                }
            }
        }
        throw new AssertionError("no ACTION_DOWNLOAD_COMPLETE for " + id);
    }
}
