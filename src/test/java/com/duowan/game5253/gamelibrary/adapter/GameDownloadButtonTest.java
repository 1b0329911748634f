/*
 * Drives the game detail screen's download button end to end against the local test server, then
 * checks the button label that the detail adapter binds for each download state. Every test starts
 * the server on wifi in the setup method, and the teardown shuts down the download provider. The
 * detail tests open a game, tap the button and poll the looper with await until the first row's
 * label changes. StalledServer stands in for the network when a download must hang part-way.
 * buttonFollowsTheDownloadState skips the network and calls bindButton directly with hand-made
 * ItemState values.
 */
package com.duowan.game5253.gamelibrary.adapter;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.article.AppInfo;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.game5253.download.DownloadManagerActivity;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.mozillaonline.providers.downloads.Downloads;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The download button of a game row, here the game detail's: download on wifi, or on mobile data
 * after the confirm dialog, progress, pause and resume, retry, install on finish with the points
 * toast, launch; and what the button shows for each download state.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadButtonTest {
    /**
     * The package name both the downloaded file and the installed game use; APK is the file name
     * the download is expected to land under.
     */
    private static final String PACKAGE = "com.example.game.xinghe";
    private static final String APK = PACKAGE + ".apk";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openDetail; the row and button helpers always read from the most recently opened
     * detail screen.
     */
    private GameDetailActivity detail;

    /**
     * Runs before every test, so each test starts with a running server and wifi; a test that
     * needs mobile data overrides the network afterwards.
     */
    @Before
    public void startServer() throws Exception {
        LocalServerTestSupport.startServer();
        setNetwork(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void closeProvider() {
        // Gets a client on the downloads authority only to reach the local provider, shut that
        // instance down, and release the client again.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(Downloads.AUTHORITY);
        client.getLocalContentProvider().shutdown();
        client.close();
    }

    /**
     * On wifi the download starts at once and ends ready to install, the server's APK on disk; the
     * installer opens on it, a signed-in user is paid the download's points, and the download
     * manager lists it as done.
     */
    @Test
    public void downloadOnWifiInstallsAndPaysPoints() throws Exception {
        LocalServerTestSupport.login(50012381);
        openDetail(1);
        assertEquals("下载", buttonText());
        button().performClick();
        assertEquals("准备下载", buttonText());
        awaitButton("安装");
        // The file in the public Downloads directory must match the server's stored APK byte for
        // byte, so a truncated or partly resumed file fails here.
        assertArrayEquals(LocalServerTestSupport.server.getStore().apk(APK), Files.readAllBytes(apkFile().toPath()));
        // openDetail cleared earlier started activities, so the next one is the installer that the
        // finished download opened by itself.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(apkFile()), install.getData());
        // The points toast comes after a server round trip, so the looper is polled until a toast
        // exists.
        await(() -> ShadowToast.getLatestToast() != null);
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals("下载游戏成功", ((TextView) toast.findViewById(R.id.common_toast_count_msg)).getText().toString());
        assertEquals("5", ((TextView) toast.findViewById(R.id.common_toast_count_num)).getText().toString());

        // With the button on the install label, a tap opens the installer again on the same file.
        button().performClick();
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());

        // A fresh download manager screen reads the same provider, so the download finished above
        // is listed on its second tab with the install label.
        DownloadManagerActivity manager = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
        manager.findViewById(R.id.second_tab).performClick();
        await(() -> manager.findViewById(R.id.item_game_name) != null);
        assertEquals("星河战记", ((TextView) manager.findViewById(R.id.item_game_name)).getText().toString());
        assertEquals("安装", ((TextView) manager.findViewById(R.id.btn_main)).getText().toString());
    }

    /** On mobile data the download waits for the dialog; confirm fetches it now, cancel waits for wifi. */
    @Test
    public void mobileDataAsksFirst() throws Exception {
        // Overrides the wifi network set in setup before the screen opens, so the click meets
        // mobile data.
        setNetwork(ConnectivityManager.TYPE_MOBILE);
        openDetail(1);
        button().performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.confirm_download_title), ((TextView) dialog.findViewById(R.id.tv_title)).getText());
        // Confirming starts the download over mobile data, and it runs through to the install
        // label.
        dialog.findViewById(R.id.btn_positive).performClick();
        awaitButton("安装");

        // A second game replaces the detail; cancelling its dialog leaves the download queued, and
        // the button shows the wifi-download label.
        openDetail(2);
        button().performClick();
        ((CustomDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_negative).performClick();
        awaitButton("wifi下载");
    }

    /** A stalled download shows its share, pauses, and resumes to the end. */
    @Test
    public void pauseAndResume() throws Exception {
        openDetail(1);
        // While this server is open the download gets 65536 of 262144 bytes, which is 65536 /
        // 262144 = 25%, so both the label and the bar stop at 25.
        try (StalledServer stalled = new StalledServer()) {
            button().performClick();
            awaitButton("25%");
            assertEquals(25, ((ProgressBar) row().findViewById(R.id.btn_progress_bar)).getProgress());
            // A tap on the running download pauses it; closing the stalled server at the end of
            // the try block drops its connections.
            button().performClick();
            awaitButton("继续下载");
        }
        LocalServerTestSupport.startServer();
        // After 200 ms with the server back, the label must still show the resume label: a paused
        // download resumes only on a tap.
        idle(200);
        assertEquals("继续下载", buttonText());
        button().performClick();
        awaitButton("安装");
        // The resumed download must end as the server's full file, not the 64 KB of zeros the
        // stalled server sent.
        assertArrayEquals(LocalServerTestSupport.server.getStore().apk(APK), Files.readAllBytes(apkFile().toPath()));
    }

    /** A failed download shows so; a tap clears it, and the next one downloads again. */
    @Test
    public void retryAfterFailure() throws Exception {
        openDetail(1);
        // Stopping the server before the tap makes the download's request fail.
        LocalServerTestSupport.server.stop();
        button().performClick();
        awaitButton("下载失败");
        LocalServerTestSupport.startServer();
        // A tap on the failed label does not download; it clears the download and returns the
        // button to the download label.
        button().performClick();
        awaitButton("下载");
        button().performClick();
        awaitButton("安装");
    }

    /** An installed game's button starts it. */
    @Test
    public void installedGameLaunches() throws Exception {
        // Registers the game as installed with a launcher activity, so the detail button offers
        // the launch label.
        install(PACKAGE, 101);
        openDetail(1);
        assertEquals("启动", buttonText());
        button().performClick();
        Intent launch = shadowOf(app).getNextStartedActivity();
        // The launch intent targets the activity that install registered for this package.
        assertEquals(new ComponentName(PACKAGE, PACKAGE + ".Main"), launch.getComponent());
    }

    /**
     * What a row's button shows for each state (status, reason) of its download and for its URL;
     * a finished or absent download of an installed game offers to start it, or to upgrade it.
     */
    @Test
    public void buttonFollowsTheDownloadState() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GameDetailAdapter adapter = new GameDetailAdapter(host);
        // One inflated button layout is reused for every case, so each bind must set the label
        // itself and cannot depend on the row's earlier state.
        View row = View.inflate(app, R.layout.layout_game_detail_download_button, null);
        // Each case is download status, reason and expected label; bind fixes progress at 37, so
        // the running case expects 37%.
        Object[][] cases = {
                {0, 0, "下载"}, {1, 0, "等待下载"}, {2, 0, "37%"}, {4, 196, "wifi下载"}, {4, 195, "等待网络"},
                {4, 4, "继续下载"}, {8, 0, "安装"}, {16, 1004, "下载失败"}, {16, 1009, "安装"}, {5, 0, "启动"},
                {1000, 0, "升级"}};
        for (Object[] c : cases) {
            assertEquals(c[2], bind(adapter, row, "http://app.example/apk/a.apk", (Integer) c[0], (Integer) c[1]));
        }
        // A URL to a .zip rather than an .apk gets the cannot-download text, and an empty URL gets
        // the no-URL text, both with status and reason 0.
        assertEquals(app.getString(R.string.cannot_download), bind(adapter, row, "http://app.example/a.zip", 0, 0));
        assertEquals(app.getString(R.string.no_download_url), bind(adapter, row, "", 0, 0));

        // A full game whose version is 101 goes through the adapter's own getView, which also
        // checks the installed package.
        AppInfo game = new AppInfo();
        game.setUrl("http://app.example/apk/" + APK);
        game.setPacketInfo(PACKAGE);
        game.setVersionCode(101);
        adapter.addItem(game);
        // With version 100 installed, the older install makes the button offer an upgrade;
        // installing 101 replaces it and the label becomes launch.
        install(PACKAGE, 100);
        // reloadItems must run after each install so the adapter reads the package state again
        // before getView.
        adapter.reloadItems();
        assertEquals("升级", text(adapter.getView(0, null, null)));
        install(PACKAGE, 101);
        adapter.reloadItems();
        assertEquals("启动", text(adapter.getView(0, null, null)));
    }

    /**
     * Builds a fresh ItemState for each call, so no status, reason or progress carries over from
     * an earlier case.
     */
    private static String bind(GameDetailAdapter adapter, View row, String url, int status, int reason) {
        ItemState state = new ItemState();
        state.gameItem = new AppInfo();
        state.gameItem.setUrl(url);
        state.status = status;
        state.reason = reason;
        state.progress = 37;
        adapter.bindButton(row, state);
        return text(row);
    }

    private static String text(View row) {
        return ((Button) row.findViewById(R.id.btn_main)).getText().toString();
    }

    /**
     * Waits until the list has a row, then clears started activities so later checks see only
     * activities started by taps.
     */
    private void openDetail(int gameId) throws Exception {
        Intent intent = new Intent(app, GameDetailActivity.class).putExtra("id", gameId);
        detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        await(() -> list().getChildCount() > 0);
        shadowOf(app).clearNextStartedActivities();
    }

    private ListView list() {
        return (ListView) detail.findViewById(R.id.detail_download_list);
    }

    private View row() {
        // The download button lives in the list's first child.
        return list().getChildAt(0);
    }

    private Button button() {
        return (Button) row().findViewById(R.id.btn_main);
    }

    private String buttonText() {
        return text(row());
    }

    /**
     * await returns silently on timeout, so the assertion afterwards is what fails, showing the
     * actual label.
     */
    private void awaitButton(String text) throws InterruptedException {
        await(() -> text.equals(buttonText()));
        assertEquals(text, buttonText());
    }

    /** Runs the looper until the condition holds, 10 s at most. */
    private static void await(Supplier<Boolean> condition) throws InterruptedException {
        // Each turn idles 30 ms; after 10 s the loop stops without failing, and the caller's own
        // assertion decides.
        for (long end = System.currentTimeMillis() + 10000; !condition.get() && System.currentTimeMillis() < end; ) {
            idle(30);
        }
    }

    private File apkFile() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), APK);
    }

    /**
     * Besides the package info, registers a main activity with a MAIN/LAUNCHER filter, so a launch
     * lookup for the package can find it.
     */
    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    private void setNetwork(int type) {
        // Makes a connected network of the given type active, which the app reads to choose
        // between starting at once and asking first.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Stands in for the network while open: the app's requests reach it (the proxy setting names
     * it), and a download gets the headers of a 256 KB file and its first 64 KB, then waits; close
     * ends the connections.
     */
    static class StalledServer implements AutoCloseable {
        /**
         * Port 0 takes any free port; the constructor publishes it as the HTTP proxy port.
         */
        private final ServerSocket socket = new ServerSocket(0);
        /**
         * Guarded by its own lock, since the serve thread adds sockets while close may iterate
         * them from the test thread.
         */
        private final List<Socket> connections = new ArrayList<Socket>();

        StalledServer() throws Exception {
            System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
            // A daemon thread, so a serve loop blocked in accept cannot keep the JVM alive.
            Thread thread = new Thread(this::serve, "stalled server");
            thread.setDaemon(true);
            thread.start();
        }

        /**
         * Serves one connection at a time: reads the request head, sends the partial reply, and
         * goes back to accept while leaving the socket open so the client keeps waiting.
         */
        private void serve() {
            try {
                while (true) {
                    Socket connection = socket.accept();
                    synchronized (connections) {
                        connections.add(connection);
                    }
                    InputStream in = connection.getInputStream();
                    // last skips carriage returns, so CR LF CR LF reads as two newlines in a row
                    // and ends the header; one CR LF line with text between newlines does not.
                    for (int last = 0, c; (c = in.read()) != -1; last = c == '\r' ? last : c) {
                        if (c == '\n' && last == '\n') {
                            break;
                        }
                    }
                    OutputStream out = connection.getOutputStream();
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\n"
                            + "Content-Length: 262144\r\n\r\n").getBytes("ISO-8859-1"));
                    // Only a quarter of the declared length is sent, and nothing more follows.
                    out.write(new byte[65536]);
                    out.flush();
                }
            } catch (Exception closed) {
            }
        }

        @Override
        public void close() throws Exception {
            // Closing the listening socket first stops new connections before the open ones are
            // closed.
            socket.close();
            synchronized (connections) {
                for (Socket connection : connections) {
                    connection.close();
                }
            }
        }
    }
}
