/*
 * Receives the bind-phone URL request's outcome for GameMobileBindActivity: a URL is loaded into
 * its web view, and an error is toasted before the activity finishes one second later. Both
 * callbacks do nothing while activity.isStarted() is false.
 */
package com.duowan.game5253.main;

import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.login.BindPhoneListener;

class BindLoginListener
    implements BindPhoneListener
{
    final GameMobileBindActivity activity;

    BindLoginListener(GameMobileBindActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBindError(String msg)
    {
        if(activity.isStarted())
        {
            ToastUtil.showToast(msg);
            activity.webView.postDelayed(new DelayedFinishRunnable(this), 1000L);
        }
    }

    @Override
    public void onBindUrl(String url)
    {
        if(activity.isStarted())
            activity.webView.loadUrl(url);
    }
}
