/*
 * Launch screen. It shows the launch layout, starts DownloadService, and starts PushManager only
 * when the "notify_content" setting is true. It then schedules VersionCheckTask 1.5 seconds later
 * on the main thread.
 */
package com.duowan.game5253;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.duowan.game5253.util.CommonUtils;
import com.mozillaonline.providers.downloads.DownloadService;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.game_launch_activity);

        final Context context = getApplicationContext();
        // 启动下载服务
        startService(new Intent(this, DownloadService.class));

        boolean isPushMessageOn = CommonUtils.getBooleanSetting(context, "notify_content");
        if (isPushMessageOn) {
            PushManager.startWork(getApplicationContext(), 0, "YOUR_BAIDU_PUSH_API_KEY");
        }

        // 版本更新检查
        new Handler().postDelayed(new VersionCheckTask(this), 1500);

    }

}
