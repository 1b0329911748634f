/*
 * Keeps a download state (ItemState) for each row of a base list of games and binds each row's
 * download button to it. The constructor starts the download service and loader 0. When the
 * downloads cursor arrives, onLoadFinished registers a DownloadObserver and reloadItems rebuilds
 * all states; after that, each cursor change makes the observer re-read unfinished downloads
 * through refreshItem. Taps go to ItemClickListener, which calls back into startDownload,
 * showConfirmDialog, findItemByUrl and the shared downloadManager. Positions in getItems and
 * itemStates must stay aligned, which removeAt and reloadItems maintain; release sets destroyed
 * and drops the collaborators.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.duowan.article.AppInfo;
import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.AppOpener;
import com.duowan.android.base.util.DebugLog;
import com.duowan.downloader.DownloadStatusReader;
import com.duowan.downloader.db.DownloadDao;
import com.duowan.downloader.model.DownloadInfo;
import com.duowan.downloader.util.InstallChecker;
import com.duowan.game5253.GameApplication;
import com.duowan.game5253.R;
import com.duowan.game5253.common.CustomDialog;
import com.duowan.jce.GameBaseInfo;
import com.mozillaonline.providers.DownloadManager;
import com.mozillaonline.providers.downloads.DownloadService;
import com.mozillaonline.providers.downloads.Downloads;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Subclasses supply getView and call bindButton for each row; getCount is overridden, so the row
 * count comes from itemStates rather than from the base list.
 */
public abstract class GameBaseListAdapter extends BaseListAdapter implements LoaderManager.LoaderCallbacks<Cursor> {

    protected PackageManager packageManager;
    protected DownloadDao downloadStore;
    /**
     * Parallel to the base list by position, and null until the first reloadItems. Each reload
     * replaces it with a new list instead of updating it in place.
     */
    protected ArrayList<ItemState> itemStates;
    /**
     * Package-private because ItemClickListener pauses, resumes and removes downloads through this
     * same instance.
     */
    DownloadManager downloadManager;
    /**
     * Set only by release. It makes a running reloadItems stop adding states.
     */
    private boolean destroyed;
    private CustomDialog confirmDialog;
    /**
     * One listener is shared by every row; it finds the row's state through the ItemState that
     * bindButton stores in the button's tag.
     */
    private View.OnClickListener clickListener = new ItemClickListener(this);
    private DownloadObserver observer;
    private DownloadStatusReader downloadTracker;
    private FragmentActivity activity;

    /**
     * downloadTracker is built after downloadManager because it wraps it. initLoader comes last,
     * after every field is set, because its callbacks lead to reloadItems, which reads
     * downloadStore and packageManager.
     */
    public GameBaseListAdapter(FragmentActivity context) {
        super(context);
        this.activity = context;
        downloadManager = new DownloadManager(GameApplication.getInstance().getContentResolver(), GameApplication
                .getInstance().getPackageName());
        downloadTracker = new DownloadStatusReader(downloadManager);
        startDownloadService();
        downloadStore = new DownloadDao(context);
        packageManager = context.getPackageManager();
        downloadManager.setAccessAllDownloads(true);
        initLoader();
    }

    /**
     * Default hook. With status 5, returning true changes the label to the uninstall text and
     * routes clicks to openApp; false shows the launch text and clicks launch through
     * DownloadFiles.
     */
    protected boolean isInstalled() {
        return false;
    }

    /**
     * Read by applyButtonStyle, which skips the background when this returns 0.
     */
    protected int getButtonBackgroundRes() {
        return R.drawable.list_download_button_bg;
    }

    /**
     * Read by applyButtonStyle, which leaves the text colour unchanged when this returns null.
     */
    protected ColorStateList getButtonTextColor() {
        return context.getResources().getColorStateList(R.color.list_download_button_text_color);
    }

    protected void openApp(AppInfo item) {
        AppOpener.open(context, item.packetInfo);
    }

    /**
     * Enqueues the game's url and records the request in downloadStore. It then stores the request
     * id on the matching row's state; if the request could not be enqueued, it marks that row
     * failed instead. type is passed straight to setAllowedNetworkTypes, and 2 also sets reason
     * 196.
     */
    void startDownload(AppInfo app, int type) {
        String url = app.url;
        Uri localUri = Uri.parse(url);
        // Uses the last path segment as the file name; with no slash, lastIndexOf gives -1 and the
        // whole url is used. For example, ".../games/my game.apk" becomes "my game.apk", which
        // URLEncoder turns into "my+game.apk".
        String localFileName = url.substring(url.lastIndexOf("/") + 1);
        try {
            // UTF-8 is a charset every Java runtime must support, so the catch is not reached in
            // practice.
            localFileName = URLEncoder.encode(localFileName, "UTF-8");
        } catch (UnsupportedEncodingException ignore) {
        }

        DownloadManager.Request request = new DownloadManager.Request(localUri);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, localFileName);
        request.setTitle(app.name);
        request.setDescription("下载中...");
        request.setAllowedNetworkTypes(type);
        request.setMimeType("application/com.duowan.download.file");
        // 0 stands for no request; if enqueue throws, id stays 0 and the failure branch runs.
        long id = 0;
        try {
            id = downloadManager.enqueue(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (id != 0) {
            DownloadInfo downloadInfo = new DownloadInfo();
            downloadInfo.setRequestId(id);
            downloadInfo.setName(localFileName);
            downloadInfo.setGameId(app.id);
            downloadInfo.setGameName(app.name);
            downloadInfo.setImg(app.image);
            downloadInfo.setUrl(url);
            downloadInfo.setPackageName(app.packetInfo);
            downloadInfo.setPackageVersion(app.versionCode);
            downloadStore.insert(downloadInfo);

            // Rows are matched by game id, and only the first match is updated.
            for (int i = 0; i < getCount(); i++) {
                ItemState itemState = getDownloadItem(i);
                if (itemState != null) {
                    if (itemState.gameItem.id == app.id) {
                        itemState.downloadId = id;
                        // type 2 waits for wifi, reason 196
                        itemState.reason = type == 2 ? 196 : 0;
                        break;
                    }
                }
            }
            // On success only the onDataChanged hook runs (empty here); the failure branch redraws
            // directly.
            onDataChanged();
        } else {
            for (int i = 0; i < getCount(); i++) {
                ItemState itemState = getDownloadItem(i);
                if (itemState != null) {
                    if (itemState.gameItem.id == app.id) {
                        itemState.status = DownloadManager.STATUS_FAILED;
                        itemState.reason = 0;
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Copies a GameBaseInfo into an AppInfo so that both kinds of row can be handled as AppInfo.
     * downloadCount is reset to 0.
     */
    private void fillFromInfo(AppInfo appInfo, GameBaseInfo gameBaseInfo) {
        appInfo.setId(gameBaseInfo.id);
        appInfo.setUrl(gameBaseInfo.gameDownloadBaseInfo.downloadUrl);
        appInfo.setImage(gameBaseInfo.logo);
        appInfo.setName(gameBaseInfo.name);
        appInfo.setDownloadCount(0);
        appInfo.setPacketInfo(gameBaseInfo.gameDownloadBaseInfo.uniqueId);
        try {
            // A non-numeric or null innerVersion gives version code 0; for example "12" gives 12
            // and "1.2" gives 0.
            appInfo.setVersionCode(Integer.valueOf(gameBaseInfo.gameDownloadBaseInfo.innerVersion));
        } catch (NumberFormatException e) {
            appInfo.setVersionCode(0);
        }
    }

    /**
     * The dialog is built once and reused. While it is showing, further calls are ignored, so the
     * callback stays bound to the first game tapped.
     */
    void showConfirmDialog(final AppInfo item) {
        if (confirmDialog == null)
            createConfirmDialog();
        if (!(confirmDialog.isShowing())) {
            confirmDialog.setCallback(new DownloadDialogCallback(this, item));
            confirmDialog.show();
        }
    }

    private void startDownloadService() {
        Intent intent = new Intent(context, DownloadService.class);
        context.startService(intent);
    }

    private void createConfirmDialog() {
        confirmDialog = new CustomDialog(context);
        confirmDialog.setMode(0);
        confirmDialog.setTitleText(context.getString(R.string.confirm_download_title));
        confirmDialog.setMessage(context.getString(R.string.confirm_download_message));
        confirmDialog.setPositiveText(context.getString(R.string.confirm_download_confirm_text));
        confirmDialog.setNegativeText(context.getString(R.string.confirm_download_cancel_text));
    }

    /**
     * Delegates to the DownloadStatusReader built in the constructor.
     */
    public int getDownloadStatus(long downloadId) {
        return downloadTracker.getStatus(downloadId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The query is turned into CursorLoader arguments by key; the loader watches
        // Downloads.CONTENT_URI and only rows visible in the downloads UI.
        Map query = new DownloadManager.Query().setOnlyIncludeVisibleInDownloadsUi(true).toQueryArgs();
        return new CursorLoader(activity,
                Downloads.CONTENT_URI,
                (String[])query.get("projection"),
                (String)query.get("selection"),
                (String[])query.get("selectionArgs"),
                (String)query.get("sortOrder"));
    }

    /**
     * Returns the first state whose game url equals the given one exactly, or null. Any exception
     * in the loop, such as a state with a null url, is swallowed and also gives null.
     */
    public ItemState findItemByUrl(String url) {
        if (itemStates != null) {
            try {
                for (ItemState item : itemStates) {
                    if (item.gameItem.url.equals(url)) {
                        return item;
                    }
                }
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Removes the same position from itemStates to keep both lists aligned; an index error there is
     * only logged.
     */
    @Override
    public void removeAt(int position) {
        super.removeAt(position);
        try {
            itemStates.remove(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Only the reference is dropped here.
        observer = null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Each finished load creates a new observer for the new cursor. reloadItems then rebuilds
        // every state from the current rows.
        observer = new DownloadObserver(this);
        try {
            data.registerContentObserver(observer);
        } catch (Exception e) {
        }
        reloadItems();
    }

    /**
     * Works only when the view contains both btn_main and btn_progress_bar and the state has a
     * game. A null or empty url, or one not ending in ".apk" in any case, gives a disabled button
     * with no listener. Otherwise the label, colours and progress follow the status, and the state
     * and shared listener are attached. A status that matches no branch leaves the recycled
     * button's previous text and style.
     */
    protected void bindButton(View view, ItemState item) {
        Button btn = (Button) view.findViewById(R.id.btn_main);
        ProgressBar pb = (ProgressBar) view.findViewById(R.id.btn_progress_bar);
        if (btn != null && pb != null && item != null && item.gameItem != null) {
            btn.setEnabled(true);
            int status = item.status;
            // Reset first, so states without progress never show a recycled row's bar value.
            pb.setProgress(0);

            if (item.gameItem.url != null && !item.gameItem.url.equals("")) {

                int downloadProgress = item.progress;
                if (!item.gameItem.url.toLowerCase().endsWith(".apk")) {
                    pb.setVisibility(View.GONE);
                    btn.setVisibility(View.VISIBLE);
                    btn.setText(R.string.cannot_download);
                    btn.setEnabled(false);
                } else {
                    btn.setVisibility(View.VISIBLE);
                    btn.setEnabled(true);

                    if (status == 5) {
                        pb.setVisibility(View.GONE);
                        if (isInstalled()) {
                            btn.setText("卸载");
                        } else {
                            btn.setText("启动");
                        }
                        applyButtonStyle(btn);
                    } else if (status == DownloadManager.STATUS_FAILED) {
                        pb.setVisibility(View.GONE);

                        // a failure because the file already exists counts as downloaded
                        if (item.reason == DownloadManager.ERROR_FILE_ALREADY_EXISTS) {
                            // Changes the state itself, so the next tap is handled as a finished
                            // download and installs the file.
                            item.status = DownloadManager.STATUS_SUCCESSFUL;
                            btn.setText("安装");
                        } else {
                            btn.setText("下载失败");
                        }
                        applyButtonStyle(btn);
                    } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                        pb.setVisibility(View.GONE);
                        btn.setText("安装");
                        applyButtonStyle(btn);
                    } else if (status == DownloadManager.STATUS_RUNNING) {
                        pb.setVisibility(View.VISIBLE);
                        pb.setProgress(downloadProgress);
                        // For example, a progress of 42 shows "42%".
                        btn.setText(String.format("%d%%", downloadProgress));
                        btn.setTextColor(Color.argb(0xff, 0x47, 0xa4, 0xfd));
                        btn.setBackgroundColor(Color.TRANSPARENT);
                    } else if (status == DownloadManager.STATUS_PENDING) {
                        pb.setVisibility(View.VISIBLE);
                        pb.setProgress(downloadProgress);
                        btn.setText("等待下载");
                        btn.setTextColor(Color.argb(0xff, 0x47, 0xa4, 0xfd)); // 47a4fd
                        btn.setBackgroundColor(Color.TRANSPARENT);
                    } else if (status == DownloadManager.STATUS_PAUSED) {
                        pb.setVisibility(View.VISIBLE);
                        pb.setProgress(downloadProgress);
                        if (item.reason == 196)
                            btn.setText("wifi下载");
                        else if (item.reason == 195)
                            btn.setText("等待网络");
                        else
                            btn.setText("继续下载");
                        btn.setTextColor(Color.argb(0xff, 0x47, 0xa4, 0xfd)); // 47a4fd
                        btn.setBackgroundColor(Color.TRANSPARENT);
                    } else if (status == 1000) {
                        pb.setVisibility(View.GONE);
                        btn.setText("升级");
                        applyButtonStyle(btn);
                    } else if (status == 0) {
                        pb.setVisibility(View.GONE);
                        btn.setText("下载");
                        applyButtonStyle(btn);
                    }
                    btn.setTag(item);
                    btn.setOnClickListener(clickListener);
                }
            } else {
                pb.setVisibility(View.GONE);
                btn.setVisibility(View.VISIBLE);
                btn.setText(R.string.no_download_url);
                btn.setEnabled(false);
            }
        }
    }

    /**
     * The colour is applied before the background resource; a null colour or a 0 resource leaves
     * that property as it is.
     */
    protected void applyButtonStyle(Button view) {
        ColorStateList colors = getButtonTextColor();
        if (colors != null) {
            view.setTextColor(colors);
        }
        int backRes = getButtonBackgroundRes();
        if (backRes != 0) {
            view.setBackgroundResource(backRes);
        }
    }

    /**
     * Removes the first row whose game id matches, deletes every recorded request for the url from
     * downloadStore and the download provider, and, if deleteFile is set, removes the file 2000 ms
     * later.
     */
    public void cancelDownload(AppInfo app, boolean deleteFile) {
        for (int i = 0; i < getCount(); i++) {
            // A fresh AppInfo serves as scratch space for GameBaseInfo rows; rows of any other
            // type are skipped.
            AppInfo item = new AppInfo();
            if (getItem(i) instanceof AppInfo) {
                item = (AppInfo) getItem(i);
            } else if (getItem(i) instanceof GameBaseInfo) {
                GameBaseInfo gameItem = (GameBaseInfo) getItem(i);
                fillFromInfo(item, gameItem);
            } else
                continue;

            if (app.id == item.id) {
                // removeAt also removes the matching itemStates entry, which keeps positions
                // aligned.
                removeAt(i);
                notifyDataSetChanged();
                break;
            }
        }

        List<Long> requestId = downloadStore.queryRequestIds(app.url);
        DebugLog.log(requestId);
        if (requestId != null && !(requestId.isEmpty())) {
            downloadStore.deleteByUrl(app.url);
            // A separate DownloadManager is built from the context here rather than using the
            // shared field.
            DownloadManager manager = new DownloadManager(context.getContentResolver(), context.getPackageName());
            for (long id : requestId) {
                DebugLog.log("download delete url", app.url, id);
                manager.remove(new long[]{id});
            }
        }

        if (deleteFile) {
            // new Handler() binds to the calling thread's looper, so this must be called on a
            // thread that has one.
            new Handler().postDelayed(new DeferredCleanupTask(this, app.url), 2000);
        }
    }

    /**
     * Hook called by refreshItem whenever a state reads as successful. That includes every
     * reloadItems pass over finished downloads, not only the moment a download ends.
     */
    protected void onDownloadComplete(ItemState item) {

    }

    @Override
    public void addAll(Collection c) {
        // The whole state list is rebuilt, so the status of every row is re-read, not just the
        // added rows.
        super.addAll(c);
        reloadItems();
    }

    /**
     * Hook run by startDownload after a successful enqueue.
     */
    protected void onDataChanged() {

    }

    /**
     * Returns null only before the first reloadItems; a position past itemStates throws.
     */
    public ItemState getDownloadItem(int position) {
        return null != itemStates ? itemStates.get(position) : null;
    }

    /**
     * Status 0 and progress 0 mean not downloaded; downloadId is left at 0 for reloadItems to fill
     * in.
     */
    protected ItemState createItem(AppInfo app) {
        ItemState item = new ItemState();
        item.gameItem = app;
        item.status = 0;
        item.progress = 0;
        return item;
    }

    /**
     * Finds the row in the base list by game id, then removes this exact state object from itemStates.
     */
    public void removeDownloadItem(ItemState item) {
        if (item != null) {
            for (int i = 0; i < getCount(); i++) {
                AppInfo tmpItem = new AppInfo();
                if (getItem(i) instanceof AppInfo) {
                    tmpItem = (AppInfo) getItem(i);
                } else if (getItem(i) instanceof GameBaseInfo) {
                    GameBaseInfo gameItem = (GameBaseInfo) getItem(i);
                    fillFromInfo(tmpItem, gameItem);
                } else
                    continue;

                if (tmpItem.id == item.gameItem.id) {
                    removeAt(i);
                    break;
                }
            }

            try {
                itemStates.remove(item);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the tracker's values for item.downloadId into the state and returns the raw array. A
     * null item returns four zeros without touching the tracker.
     */
    protected int[] refreshItem(ItemState item) {
        if (item == null) {
            return new int[]{0, 0, 0, 0};
        }

        // downloaded bytes, total bytes, status, reason
        int[] info = downloadTracker.getDownloadInfo(item.downloadId);
        // Percent of bytes downloaded; for example, 512 of 2048 gives 0.25 × 100 = 25. A negative
        // ratio is clamped to 0 on the next line, and 0/0 gives NaN, which casts to 0.
        int progress = (int) ( (info[0] * 1.0f / info[1]) * 100.0f);

        item.progress = progress < 0 ? 0 : progress;
        item.status = info[2];
        item.reason = info[3];

        // Runs the hook before downloadCount is overwritten below.
        if (item.status == DownloadManager.STATUS_SUCCESSFUL) {
            onDownloadComplete(item);
        }
        // downloadCount is overwritten with the total byte count from the tracker.
        item.gameItem.downloadCount = info[1];
        DebugLog.log(item.downloadId, item.progress, item.status, item.reason);
        return info;
    }

    /**
     * Discards and rebuilds itemStates from getItems. Each state's request id is looked up by url; an
     * empty url keeps id 0.
     */
    public void reloadItems() {
        // States held elsewhere, such as button tags, are detached from this new list, which is
        // why the click handler looks up the current state with findItemByUrl.
        itemStates = new ArrayList<>();
        List<?> appInfos = getItems();
        for (Object tmpItem : appInfos) {
            AppInfo app = new AppInfo();
            if (tmpItem instanceof AppInfo) {
                app = (AppInfo) tmpItem;
            } else if (tmpItem instanceof GameBaseInfo) {
                GameBaseInfo gameItem = (GameBaseInfo) tmpItem;
                fillFromInfo(app, gameItem);
            } else
                continue;

            ItemState item = createItem(app);
            // A row without a url keeps request id 0.
            long requestId = 0;
            if (!TextUtils.isEmpty(app.url)) {
                requestId = downloadStore.getRequestIdByUrl(app.url);
            }
            item.downloadId = requestId;
            refreshItem(item);

            // 5: installed, 1000: an upgrade is available
            int status = item.status;
            // Install state is checked only for rows that are not downloaded or have finished
            // downloading; pending, running, paused and failed rows keep their download status.
            if (status == 0) {
                int installState = InstallChecker.getInstallState(packageManager, app.packetInfo, app.versionCode);
                if (installState == InstallChecker.STATE_INSTALLED)
                    status = 5;
                else if (installState == InstallChecker.STATE_UPGRADABLE)
                    status = 1000;
            } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
                int installState = InstallChecker.getInstallState(packageManager, app.packetInfo, app.versionCode);
                DebugLog.log(app.getName(), installState);
                if (installState == InstallChecker.STATE_INSTALLED)
                    status = 5;
                else if (installState == InstallChecker.STATE_UPGRADABLE)
                    status = 1000;
            }
            item.status = status;
            // Once release has run, the loop stops and the list holds only the states built so
            // far; the redraw below still happens.
            if (!destroyed) {

                itemStates.add(item);
            } else
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Row count follows itemStates, so new entries appear only after reloadItems, which addAll calls.
     */
    @Override
    public int getCount() {
        return itemStates != null ? itemStates.size() : 0;
    }

    /**
     * After release, activity is null, so this and destroyLoader do nothing.
     */
    public void initLoader() {
        if (activity != null)
            activity.getSupportLoaderManager().initLoader(0, null, this);
    }

    public void destroyLoader() {
        if (activity != null)
            activity.getSupportLoaderManager().destroyLoader(0);
    }

    /**
     * destroyed is set first so that a running reloadItems stops adding. The fields that
     * startDownload, refreshItem and reloadItems rely on are then set to null.
     */
    public void release() {
        destroyed = true;
        if (itemStates != null)
            itemStates.clear();
        downloadTracker = null;
        downloadManager = null;
        packageManager = null;
        observer = null;
        downloadStore = null;
        activity = null;
    }

}
