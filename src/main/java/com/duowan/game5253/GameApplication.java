package com.duowan.game5253;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.a.a.ae;
import com.b.a.c.f;
import com.d.a.b;
import com.duowan.android.base.util.AppOpener;
import com.duowan.android.base.util.StorageConfig;
import com.duowan.android.base.network.NetworkManager;
import com.duowan.downloader.util.DownloadFiles;

import java.io.File;
import java.util.Locale;

public class GameApplication extends Application {
    private static GameApplication instance;

    public static b getImageLoader(Context context) {
        return ((GameApplication) context.getApplicationContext()).imageLoader;
    }

    public static GameApplication getInstance() {
        return instance;
    }

    private b imageLoader;

    private void initImageLoader() {
        final Context context = getApplicationContext();
        if (com.b.a.b.g.a().b()) {
            com.b.a.b.g.a().e();
        }
        com.b.a.b.d_2 options = new com.b.a.b.f_2().a(R.drawable.image_download)
                .c(R.drawable.image_download).b(R.drawable.image_download)
                .a(true).b(true).a();
        com.b.a.b.j config = new com.b.a.b.j(context).a().a(536870912)
                .a(options);
        com.b.a.b.g.a().a(config.b());
    }

    private String userAgent;

    private String buildUserAgent() {
        StringBuilder sb = new StringBuilder();
        sb.append("game5253/").append(AppOpener.getVersionName(this)).append(" (");
        sb.append("linux;android ").append(Build.VERSION.RELEASE).append(";");
        sb.append(Locale.getDefault().getLanguage()).append("-").append(Locale.getDefault().getCountry()).append(";");
        sb.append(Build.MODEL).append(";)");
        return sb.toString();
    }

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
        GameApplication.instance = this;

        imageLoader = com.d.a.a_2.a(this);

        ae.b = false;

        NetworkManager.init(this);

        initImageLoader();

        // 配置设置
        String downloadDir = f.a(instance, "download").getAbsolutePath();
        if (!downloadDir.endsWith(File.separator)) {
            downloadDir = downloadDir + File.separator;
        }
        DownloadFiles.setDownloadDir(downloadDir);
        StorageConfig.cacheDirPath = f.a(instance).getAbsolutePath();
        com.yy.a.a.a_2.a().a(this, getMetaDataValue("HIIDO_APPKEY"), getMetaDataValue("HIIDO_APPID"),
                getMetaDataValue("HIIDO_CHANNEL"), new ReportTimeProvider(this));

    }


}
