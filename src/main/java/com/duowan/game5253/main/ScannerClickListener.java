/*
 * Opens ScannerActivity from the main screen's scan button and logs a function_zbar analytics
 * event with the clicked view's context.
 */
package com.duowan.game5253.main;

import android.content.Intent;
import android.view.View;

class ScannerClickListener
    implements android.view.View.OnClickListener
{
    final MainActivity activity;

    ScannerClickListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, ScannerActivity.class));
        com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "function_zbar");
    }
}
