/*
 * Runs the uninstall for the stored package name with the adapter's context when the confirm
 * dialog's positive button, the only button it is attached to, is pressed.
 */
package com.duowan.game5253.download.adapter;

import android.content.DialogInterface;

import com.duowan.android.base.util.AppOpener;

class ManagerConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ManagerClickListener parentListener;
    final String packageName;

    ManagerConfirmListener(ManagerClickListener parentListener, String packageName) {
        this.parentListener = parentListener;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppOpener.uninstall(parentListener.adapter.context, packageName);
    }
}
