/*
 * Sets up app-wide services when the process starts. onCreate stores a static instance and
 * installs LeakCanary. It then silences Volley debug logging and initialises the network manager,
 * image loader and download and cache directories. Last, it starts HiidoSDK with keys read from
 * manifest meta-data. getInstance and getRefWatcher give other classes access to this object, but
 * both return useful values only after onCreate has run. The user agent string is built on first
 * request and cached.
 */
package com.duowan.game5253;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.android.volley.VolleyLog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.duowan.android.base.util.AppOpener;
import com.duowan.android.base.util.StorageConfig;
import com.duowan.android.base.network.NetworkManager;
import com.duowan.downloader.util.DownloadFiles;

import java.io.File;
import java.util.Locale;

public class GameApplication extends Application {
    private static GameApplication instance;

    /**
     * Casts the application context, so the context must belong to this app. GameBaseFragment uses
     * the watcher to track destroyed fragments.
     */
    public static RefWatcher getRefWatcher(Context context) {
        return ((GameApplication) context.getApplicationContext()).refWatcher;
    }

    public static GameApplication getInstance() {
        return instance;
    }

    private RefWatcher refWatcher;

    /**
     * Destroys any existing loader first so this configuration replaces an earlier one. All three
     * placeholder states use one drawable. Images are cached in memory and on disk, with only one
     * size per image kept in memory. The disk cache is capped at 536870912 bytes, which is 512
     * MiB.
     */
    private void initImageLoader() {
        final Context context = getApplicationContext();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_download)
                .showImageOnFail(R.drawable.image_download).showImageForEmptyUri(R.drawable.image_download)
                .cacheInMemory(true).cacheOnDisk(true).build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context).denyCacheImageMultipleSizesInMemory().diskCacheSize(536870912)
                .defaultDisplayImageOptions(options);
        ImageLoader.getInstance().init(config.build());
    }

    private String userAgent;

    /**
     * Format is "game5253/<versionName> (linux;android <release>;<lang>-<country>;<model>;)". For
     * example, version 1.2 on Android 4.4 with locale zh-CN and model X gives "game5253/1.2
     * (linux;android 4.4;zh-CN;X;)".
     */
    private String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("game5253/").append(AppOpener.getVersionName(this)).append(" (");
        sb.append("linux;android ").append(Build.VERSION.RELEASE).append(";");
        sb.append(Locale.getDefault().getLanguage()).append("-").append(Locale.getDefault().getCountry()).append(";");
        sb.append(Build.MODEL).append(";)");
        return sb.toString();
    }

    /**
     * Reads a string from the app's manifest meta-data. Returns null for a null key, an absent
     * meta-data bundle, a missing entry or a failed package lookup.
     */
    public String getMetaDataValue(final String key) {
        String result = null;
        if (key != null) {
            try {
                final ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);

                if (ai != null && ai.metaData != null) {
                    result = ai.metaData.getString(key);
                }
            } catch (final PackageManager.NameNotFoundException ignored) {

            }
        }
        return result;
    }

    public String getUserAgent() {
        if (userAgent == null) {
            userAgent = buildUserAgent();
        }
        return userAgent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, because the storage lookups later in onCreate pass instance as their
        // context.
        GameApplication.instance = this;

        refWatcher = LeakCanary.install(this);

        VolleyLog.DEBUG = false;

        NetworkManager.init(this);

        initImageLoader();

        // 配置设置
        String downloadDir = StorageUtils.getIndividualCacheDirectory(instance, "download").getAbsolutePath();
        // Makes the download path end with a separator, so ".../cache/download" becomes
        // ".../cache/download/".
        if (!downloadDir.endsWith(File.separator)) {
            downloadDir = downloadDir + File.separator;
        }
        DownloadFiles.setDownloadDir(downloadDir);
        StorageConfig.cacheDirPath = StorageUtils.getCacheDirectory(instance).getAbsolutePath();
        // Each meta-data value is null when its key is missing from the manifest, and the values
        // are passed on unchecked.
        com.yy.hiidostatis.api.HiidoSDK.instance().appStartLaunchWithAppKey(this, getMetaDataValue("HIIDO_APPKEY"), getMetaDataValue("HIIDO_APPID"),
                getMetaDataValue("HIIDO_CHANNEL"), new CurrentUidProvider(this));

    }


}
