/*
 * Base for the app's activities. Each instance is registered with EventBus for its lifetime, and
 * pause and resume are reported to MobclickAgent and HiidoSDK. Started activities are counted in a
 * static counter shared by all subclasses. When the count goes from 0 to 1, onFirstStart refreshes
 * the shared UserZoneManager; when it drops to 0, onLastStop runs, which subclasses may override.
 * The count stays correct only if every onStart is matched by an onStop.
 */
package com.duowan.game5253;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.duowan.game5253.handler.UserZoneManager;
import com.duowan.game5253.util.ImageLoaderHelper;

import de.greenrobot.event.EventBus;

public abstract class GameBaseActivity extends FragmentActivity {

    /**
     * 请使用dataManager retrieve data;
     */
    public UserZoneManager dataManager = UserZoneManager.getInstance();
    private boolean started;
    private boolean resumed;
    public final boolean isStarted() {
        return started;
    }
    /**
     * Switching from activity A to B starts B before A stops. The count therefore goes 1 → 2 → 1,
     * and neither hook fires.
     */
    private static int startedActivityCount;

    protected void onFirstStart() {
        dataManager.refresh();
    }
    protected void onLastStop() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 事件处理
        try {
            // If registration throws, the exception is ignored so the activity still opens.
            EventBus.getDefault().register(this);
        } catch (de.greenrobot.event.EventBusException e) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 事件处理
        EventBus.getDefault().unregister(this);
        try {
            // Clears the whole shared memory cache, not only this activity's images, and ignores
            // any failure.
            ImageLoaderHelper.getImageLoader().clearMemoryCache();
        } catch (Exception e) {
        }
     }
    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        com.umeng.analytics.MobclickAgent.onPause(this);
        com.yy.hiidostatis.api.HiidoSDK.instance().onPause(this, com.yy.hiidostatis.api.HiidoSDK.PageActionReportOption.REPORT_ON_FUTURE_RESUME);
    }
    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        com.umeng.analytics.MobclickAgent.onResume(this);
        com.yy.hiidostatis.api.HiidoSDK.instance().onResume(0l, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        startedActivityCount++;
        if (startedActivityCount == 1) {
            onFirstStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
        startedActivityCount--;
        if (startedActivityCount == 0) {
            onLastStop();
        }
    }


}
