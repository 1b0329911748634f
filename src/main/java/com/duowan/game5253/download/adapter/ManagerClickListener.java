/*
 * Asks for confirmation before uninstalling the package named by the clicked view's tag. A null or
 * empty tag opens no dialog. The positive button hands the package name to ManagerConfirmListener,
 * and the negative button only closes the dialog.
 */
package com.duowan.game5253.download.adapter;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

class ManagerClickListener implements android.view.View.OnClickListener {

    final DownloadManagerListAdapter adapter;

    ManagerClickListener(DownloadManagerListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        String packageName = (String) v.getTag();
        if (!TextUtils.isEmpty(packageName)) {
            ManagerConfirmListener listener = new ManagerConfirmListener(this, packageName);
            new AlertDialog.Builder(adapter.context)
                    .setTitle(2131165447)
                    .setMessage(2131165446)
                    .setPositiveButton(2131165445, listener)
                    .setNegativeButton(2131165444, null)
                    .show();
        }
    }

}
