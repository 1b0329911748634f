/*
 * Lets the user abort WeChat login from the progress dialog: cancelling the dialog cancels the
 * owning WxAuthTask with interruption and finishes the entry activity.
 */
package com.duowan.social.wxapi;

import android.content.DialogInterface;

class WxAuthCancelListener implements DialogInterface.OnCancelListener {
    final WxAuthTask task;

    WxAuthCancelListener(WxAuthTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
        task.entryActivity.finish();
    }
}
