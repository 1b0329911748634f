/*
 * Uninstalls the package captured when the dialog was built, using the app list adapter's context;
 * which is ignored because the listener is bound only to the positive button.
 */
package com.duowan.game5253.download.adapter;

import android.content.DialogInterface;

import com.duowan.android.base.util.AppOpener;

class UninstallConfirmListener implements android.content.DialogInterface.OnClickListener {

    final UninstallClickListener parentListener;
    final String packageName;

    UninstallConfirmListener(UninstallClickListener parentListener, String packageName) {
        this.parentListener = parentListener;
        this.packageName = packageName;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AppOpener.uninstall(parentListener.adapter.context, packageName);
    }
}
