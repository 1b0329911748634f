/*
 * Shows download records in pages of ten, keeping only those whose DownloadManager status fits the
 * mode: 100 keeps running, paused and pending downloads, and 200 keeps successful ones.
 * loadPageItems queries the download store for one page, appends the matching records as AppInfo
 * items and then rebuilds every row state through reloadItems. That rebuild drops finished
 * downloads from the running list and marks installed or outdated packages in the finished list.
 * reloadFirstPage and loadNextPage move the page cursor and drive this path, and getView draws
 * rows from the rebuilt states.
 */
package com.duowan.game5253.download.adapter;

import android.app.DownloadManager;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.android.base.util.AppOpener;
import com.duowan.article.AppInfo;
import com.duowan.downloader.model.DownloadInfo;
import com.duowan.downloader.util.DownloadFiles;
import com.duowan.downloader.util.InstallChecker;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.GameBaseListAdapter;
import com.duowan.game5253.gamelibrary.adapter.ItemState;
import com.duowan.game5253.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class DownloadManagerListAdapter extends GameBaseListAdapter {

    private final int pageSize = 10;

    /**
     * The page number is one-based; the query offset is (pageNumber - 1) * pageSize, so page 3
     * reads records 20 to 29.
     */
    private int pageNumber = 1;

    private int mode;

    private View.OnClickListener managerClickListener = new ManagerClickListener(this);

    /**
     * This list is filled once in the constructor with the same filter as the app list: system
     * apps are kept only if they have been updated.
     */
    private ArrayList<ApplicationInfo> installedApps = null;

    public DownloadManagerListAdapter(FragmentActivity activity, int mode) {
        super(activity);
        this.mode = mode;

        installedApps = new ArrayList<ApplicationInfo>();
        List<ApplicationInfo> applicationInfos = AppOpener.getInstalledApps(context);
        for (ApplicationInfo applicationInfo : applicationInfos) {
            if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                if ((applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) == 0)
                    continue;
            }
            installedApps.add(applicationInfo);
        }

        // Page 1 is loaded at once; if the base constructor left downloadStore null, loadPageItems
        // does nothing.
        loadPageItems();
    }

    private void addDownloadItem(DownloadInfo download) {
        AppInfo item = new AppInfo();
        item.setId(download.getGameId());
        item.setUrl(download.getUrl());
        item.setImage(download.getImg());
        item.setName(download.getGameName());
        // The download status is stored in the score field and the package name in packetInfo;
        // reloadItems later reads packetInfo and versionCode for the install check.
        item.setScore(download.getStatus());
        item.setPacketInfo(download.getPackageName());
        item.setVersionCode(download.getPackageVersion());
        addItem(item);
    }

    @Override
    protected void onDownloadComplete(ItemState state) {
        // Only the running list drops a row when its download finishes; the finished list keeps
        // its rows.
        if (mode == 100) {
            removeDownloadItem(state);
            notifyDataSetChanged();
        }
    }

    @Override
    protected boolean isInstalled() {
        return true;
    }

    public void loadPageItems() {
        if (downloadStore != null) {
            List<DownloadInfo> downloadInfos;
            // With pageNumber 2 this asks for offset 10 and at most 10 records.
            downloadInfos = downloadStore.query((pageNumber - 1) * pageSize, pageSize);
            if (downloadInfos != null && !(downloadInfos.isEmpty())) {
                for (DownloadInfo downloadInfo : downloadInfos) {
                    // A record whose status fits neither set is skipped, and a mode other than 100
                    // or 200 adds nothing.
                    int status = getDownloadStatus(downloadInfo.getRequestId());
                    if (mode == 100) {
                        if (status == DownloadManager.STATUS_RUNNING
                                || status == DownloadManager.STATUS_PAUSED
                                || status == DownloadManager.STATUS_PENDING) {
                            addDownloadItem(downloadInfo);
                        }
                    } else if (mode == 200) {
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            addDownloadItem(downloadInfo);
                        }
                    }
                }
            }
            // the rows follow the item states, so they are rebuilt for the page's items
            reloadItems();
        }
    }

    @Override
    protected int getButtonBackgroundRes() {
        return 2130837535;
    }

    @Override
    protected ColorStateList getButtonTextColor() {
        return context.getResources().getColorStateList(2131427399);
    }

    @Override
    public void reloadItems() {
        // A fresh list replaces the old states, so states are rebuilt for every item loaded so far
        // across all pages.
        itemStates = new ArrayList<ItemState>();
        List<Object> finished = new ArrayList<Object>();
        for (Object object : getItems()) {
            AppInfo item = (AppInfo) object;
            ItemState itemState = createItem(item);
            itemState.downloadId = downloadStore.findDownloadId(item.url);
            // refreshItem updates the state's status; the second entry of its result is used as
            // the size shown in the row.
            int[] result = refreshItem(itemState);
            // a download that ended meanwhile leaves the running list (onDownloadComplete finds
            // no row of it while the states are rebuilt)
            if (mode == 100 && itemState.status == DownloadManager.STATUS_SUCCESSFUL) {
                finished.add(object);
                continue;
            }
            itemState.gameItem.downloadCount = result[1];
            // A negative count, such as -1, is shown as zero.
            if (itemState.gameItem.downloadCount < 0)
                itemState.gameItem.downloadCount = 0;
            // Finished downloads: show whether the package is installed or outdated on the device
            if (mode == 200 && itemState.status == DownloadManager.STATUS_SUCCESSFUL) {
                // Any other checker result leaves the status at STATUS_SUCCESSFUL.
                int ret = InstallChecker.check(packageManager, item.packetInfo, item.versionCode);
                if (ret == InstallChecker.INSTALLED)
                    itemState.status = 5;
                else if (ret == InstallChecker.OLDER_VERSION_INSTALLED)
                    itemState.status = 1000;
            }
            itemStates.add(itemState);
        }
        // Finished items are removed only after the loop, because the loop iterates over this same
        // item list.
        getItems().removeAll(finished);
        notifyDataSetChanged();
    }

    public void reloadFirstPage() {
        pageNumber = 1;
        // clear() empties the items before page 1 is read again, so rows from later pages are not
        // kept.
        clear();
        loadPageItems();
    }

    public void loadNextPage() {
        // There is no clear here, so the new page is appended; a page with no matching records
        // still advances the cursor.
        pageNumber++;
        loadPageItems();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            // No holder is kept, so the views are looked up again on every bind.
            v = inflater.inflate(2130968597, null);
        }
        ItemState state = getDownloadItem(position);
        if (state != null && state.gameItem != null) {
            AppInfo item = state.gameItem;
            TextView nameText = (TextView) v.findViewById(R.id.item_game_name);
            TextView sizeText = (TextView) v.findViewById(R.id.item_game_size);
            ImageView iconView = (ImageView) v.findViewById(R.id.item_game_image);
            View button = v.findViewById(R.id.item_game_btn);

            if (item != null) {
                nameText.setText(item.getName());
                // The label "大小：" is followed by downloadCount, formatted by DownloadFiles.
                sizeText.setText(String.format("大小：%s", DownloadFiles.formatSize(item.downloadCount)));
                if (!TextUtils.isEmpty(item.image))
                    ImageLoaderHelper.displayImage(item.image, iconView);
                // The button tag is the download URL, whereas the app list tags its buttons with
                // package names.
                button.setTag(item.url);
                bindButton(button, state);
            }
        }
        return v;
    }

}
