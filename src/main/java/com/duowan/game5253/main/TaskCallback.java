/*
 * Handles the buttons of the points dialog MainActivity shows after a SignResult. Confirm opens
 * the task list page in WebActivity with the task title. Both confirm and cancel tell the data
 * manager the dialog closed.
 */
package com.duowan.game5253.main;

import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.common.DialogCallback;

class TaskCallback
    implements DialogCallback
{
    final MainActivity activity;

    TaskCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCancel()
    {
        activity.dataManager.onTaskDialogClosed();
    }

    @Override
    public void onConfirm()
    {
        WebActivity.startUrlWithTitle(activity, "http://app.5253.com/web/taskList.action", activity.getString(R.string.title_task));
        activity.dataManager.onTaskDialogClosed();
    }
}
