/*
 * Click handler for the splash enter button that opens the main screen and finishes the splash
 * activity, so Back does not return to it.
 */
package com.duowan.game5253;

import android.content.Intent;
import android.view.View;

/**
 * 引导页面点击进入按钮事件
 */
class SplashSkipListener implements View.OnClickListener {
    final SplashScreenActivity activity;

    SplashSkipListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, com.duowan.game5253.main.MainActivity.class));
        activity.finish();
    }
}
