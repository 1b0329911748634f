/*
 * Records game downloads the way the app does, through the shared DownloadManager plus a
 * DownloadDao row, then opens DownloadManagerActivity and reads its pull-to-refresh list back as
 * text. download() sets the network first, which decides whether the enqueued download completes
 * or pauses, and it blocks until that status is reached. open() comes after the downloads so that
 * the screen's first query sees them. rows() and row() turn list children into "name|button"
 * strings while skipping the header and footer, and await() polls the main looper until the screen
 * catches up; game names, URLs and APK bytes come from the local server's Store.
 */
package com.duowan.game5253.download;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.downloader.DownloadStatusReader;
import com.duowan.downloader.db.DownloadDao;
import com.duowan.downloader.model.DownloadInfo;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.downloads.Downloads;

import localserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * The download manager: its two tabs list the recorded downloads, running or done; pull to
 * refresh, load more, a row opens its game, a long click deletes a download, the done tab
 * uninstalls an installed game.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadManagerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One manager over the app's content resolver serves every enqueue and query in a test, so its
     * rows are the ones the screen lists.
     */
    private final DownloadManager manager = new DownloadManager(app.getContentResolver(), app.getPackageName());
    /**
     * Set by open(); every list helper reads through it, so the helpers work only after open() has
     * run.
     */
    private DownloadManagerActivity activity;

    @Before
    public void startServer() throws Exception {
        LocalServerTestSupport.startServer();
        // as on a device, the public Downloads folder is the one in external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    @After
    public void closeProvider() {
        // The Downloads provider lives in-process and is shut down after each test, through a
        // client that is closed afterwards.
        ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(Downloads.AUTHORITY);
        client.getLocalContentProvider().shutdown();
        client.close();
    }

    /**
     * Running downloads on the first tab, which a download leaves when it ends; finished ones on
     * the second; a row opens its game.
     */
    @Test
    public void tabsListTheDownloadsAndOpenTheGame() throws Exception {
        // Game 1 completes while a network is up; game 2 is enqueued with no network and pauses.
        download(1, true);
        download(2, false);
        open();
        await(() -> !rows().isEmpty());
        // Only the paused game 2 appears on the running tab, with its button waiting for a
        // network.
        assertEquals("龙城传说|等待网络", rows());
        // Restoring Wi-Fi and broadcasting the change lets game 2 resume, finish and leave the
        // running tab.
        setNetwork(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> rows().isEmpty());
        assertEquals("", rows());
        activity.findViewById(R.id.second_tab).performClick();
        await(() -> !rows().isEmpty());
        // Both finished downloads now show on the done tab, with game 2's row above game 1's.
        assertEquals("龙城传说|安装,星河战记|安装", rows());
        // The size label is the byte length of the APK the store serves for game 1, followed by B.
        assertEquals("大小：" + LocalServerTestSupport.server.getStore().apk("com.example.game.xinghe.apk").length + "B",
                ((TextView) row(1).findViewById(R.id.item_game_size)).getText().toString());
        // List position 2 is row(1) because position 0 is the header; that row is game 1, so the
        // detail screen opens with id 1.
        list().performItemClick(row(1), 2, 0);
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("id", 0));
    }

    /** Ten rows a page, the next page when the last row shows, page one again on a pull. */
    @Test
    public void loadMoreAndPullToRefresh() throws Exception {
        // Eleven paused downloads, one more than the ten rows a page shows.
        for (int game = 1; game <= 11; game++) {
            download(game, false);
        }
        open();
        await(() -> !rows().isEmpty());
        // The adapter also counts the header and footer, hence the subtraction: 12 - 2 = 10 rows.
        assertEquals(10, list().getAdapter().getCount() - 2);
        // the list reports a scroll that ends with its last row on screen
        AbsListView.OnScrollListener scroll = (AbsListView.OnScrollListener) refreshView();
        // With the first visible item at 0 and the visible count equal to the total count, the
        // last item is on screen; going idle afterwards asks for the next page.
        scroll.onScroll(list(), 0, list().getCount(), list().getCount());
        scroll.onScrollStateChanged(list(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list().getAdapter().getCount() - 2 == 11);
        assertEquals(11, list().getAdapter().getCount() - 2);

        // A twelfth download becomes the newest, and a pull reloads page one, which starts with it
        // and has ten rows again.
        download(12, false);
        pull();
        await(() -> rows().startsWith(name(12) + "|"));
        assertEquals(10, list().getAdapter().getCount() - 2);
    }

    /** A long click deletes a download, and its file when the box is checked. */
    @Test
    public void longClickDeletes() throws Exception {
        download(1, true);
        download(2, true);
        open();
        activity.findViewById(R.id.second_tab).performClick();
        await(() -> rows().split(",").length == 2);
        // The first call removes the top row, game 2, together with its file; the second removes
        // the new top row, game 1, and keeps its file.
        longClick(0, true);
        longClick(0, false);
        // Two seconds on the main looper's clock let the deletes finish before the list and the
        // stores are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", rows());
        assertFalse(apk(2).exists());
        assertTrue(apk(1).exists());
        // The deletes clear both the app's own records and the download manager's rows.
        assertTrue(new DownloadDao(app).query(0, 10).isEmpty());
        assertEquals(0, manager.query(new DownloadManager.Query()).getCount());
    }

    /** The done tab offers an installed game's uninstall, an older one's upgrade. */
    @Test
    public void doneTabUninstalls() throws Exception {
        // Both installs report version 101; the row labels below depend on how 101 compares with
        // each game's versionCode in the store.
        install("com.example.game.xinghe", 101);
        install("com.example.game.longcheng", 101);
        download(1, true);
        download(2, true);
        download(3, true);
        open();
        activity.findViewById(R.id.second_tab).performClick();
        await(() -> rows().split(",").length == 3);
        // Game 3 is not installed and offers install, game 2 is installed at an older version and
        // offers upgrade, and game 1 is installed and offers uninstall.
        assertEquals("萌宠消消乐|安装,龙城传说|升级,星河战记|卸载", rows());
        // row(2) is game 1's row; in its confirm dialog the delete-file box is checked.
        row(2).findViewById(R.id.btn_main).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.check_box)).setChecked(true);
        dialog.findViewById(R.id.confirm).performClick();
        // The uninstall request is started from the application, not the activity, and it names
        // game 1's package.
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.game.xinghe"), uninstall.getData());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After the looper runs, game 1's row is gone, and because the box was checked its APK is
        // gone too.
        assertEquals("萌宠消消乐|安装,龙城传说|升级", rows());
        assertFalse(apk(1).exists());
    }

    /** A finger drags the list down from its top and lets go. */
    private void pull() {
        // All events share one timestamp, so only their y positions describe the drag, from 20
        // down to 600 in steps of 20.
        long time = SystemClock.uptimeMillis();
        refreshView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 600; y += 20) {
            refreshView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refreshView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 600, 0));
    }

    private void longClick(int index, boolean withFile) {
        ListView list = list();
        // The listener is called directly with position index + 1 to skip the header, so index 0
        // is position 1.
        list.getOnItemLongClickListener().onItemLongClick(list, row(index), index + 1, 0);
        // Each long click shows a confirm dialog whose box decides whether the file is deleted
        // too.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.findViewById(R.id.check_box)).setChecked(withFile);
        dialog.findViewById(R.id.confirm).performClick();
    }

    private void open() {
        // setup() runs the activity through creation and resume, so its first list load starts
        // here.
        activity = Robolectric.buildActivity(DownloadManagerActivity.class).setup().get();
    }

    private PullToRefreshListView refreshView() {
        return (PullToRefreshListView) activity.findViewById(R.id.downloading_list_view);
    }

    private ListView list() {
        // The wrapped ListView, whose children include the header and footer as well as the rows.
        return refreshView().getRefreshableView();
    }

    /** The list's rows (between the header and footer of the pull-to-refresh list) as "name|button". */
    private String rows() {
        List<String> rows = new ArrayList<String>();
        // Stops at the first index that row() cannot find, so only rows laid out as children are
        // counted.
        for (int i = 0; row(i) != null; i++) {
            rows.add(((TextView) row(i).findViewById(R.id.item_game_name)).getText() + "|"
                    + ((Button) row(i).findViewById(R.id.btn_main)).getText());
        }
        return String.join(",", rows);
    }

    private View row(int index) {
        ListView list = list();
        // Turns a data index into a child index: the header takes position 0 and child 0 sits at
        // firstVisiblePosition, so with nothing scrolled off, index 0 is child 1.
        int position = index + 1 - list.getFirstVisiblePosition();
        View row = position < list.getChildCount() ? list.getChildAt(position) : null;
        // Children without a game name view, such as the footer, count as no row.
        return row != null && row.findViewById(R.id.item_game_name) != null ? row : null;
    }

    private static void await(Supplier<Boolean> condition) throws InterruptedException {
        // Returns silently after 10 seconds; the assertion that follows then reports the failure.
        for (long end = System.currentTimeMillis() + 10000; !condition.get() && System.currentTimeMillis() < end; ) {
            idle(30);
        }
    }

    private static Store.Record game(int id) {
        return LocalServerTestSupport.server.getStore().find("game", id);
    }

    private static String name(int id) {
        return game(id).getString("name");
    }

    private static File apk(int id) {
        String url = game(id).getString("downloadUrl");
        // The file takes the last path segment of the download URL and sits in the public
        // Downloads folder; for example, ".../apk/com.example.game.xinghe.apk" gives
        // com.example.game.xinghe.apk.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                url.substring(url.lastIndexOf('/') + 1));
    }

    /**
     * Records a game's download as its button does; finished when it may use the network now,
     * else waiting for one.
     */
    private void download(int id, boolean finished) throws InterruptedException {
        // The network state at enqueue time decides the outcome: a connection lets the download
        // finish, and no network leaves it paused.
        setNetwork(finished);
        Store.Record game = game(id);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(game.getString("downloadUrl")));
        // The destination is the same file that apk() computes, so tests can check whether it
        // exists.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apk(id).getName());
        request.setTitle(game.getString("name"));
        request.setAllowedNetworkTypes(3);
        // The returned id ties the DAO row below to this download.
        long requestId = manager.enqueue(request);
        DownloadInfo info = new DownloadInfo();
        info.setRequestId(requestId);
        info.setName(apk(id).getName());
        info.setGameId(id);
        info.setGameName(game.getString("name"));
        info.setImg(game.getString("logo"));
        info.setUrl(game.getString("downloadUrl"));
        info.setPackageName(game.getString("package"));
        info.setPackageVersion(game.getInt("versionCode"));
        // The screen lists these DAO rows, so each download needs one alongside its manager entry.
        new DownloadDao(app).insert(info);
        int status = finished ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_PAUSED;
        // Polls every 5 ms, for at most 10 seconds, until the download reaches the expected
        // status.
        for (long end = System.currentTimeMillis() + 10000; new DownloadStatusReader(manager).getStatus(requestId) != status
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(5);
        }
    }

    private void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void setNetwork(boolean connected) {
        // Connected means an active Wi-Fi network; otherwise there is no active network at all.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED) : null);
    }
}
