/*
 * On confirmation, cancels the item's download with the checkbox state and then starts an
 * uninstall of its package name, in that order, using the adapter's context.
 */
package com.duowan.game5253.download.fragment;

import android.content.Context;
import android.view.View;

import com.duowan.android.base.util.AppOpener;
import com.duowan.article.AppInfo;
import com.duowan.game5253.download.dialog.ConfirmCheckDialog;

class ManagerDialog extends ConfirmCheckDialog {

    final FragmentListAdapter adapter;

    final AppInfo item;

    ManagerDialog(FragmentListAdapter adapter, Context context, AppInfo item) {
        super(context);
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onConfirm(View v, boolean checked) {
        adapter.cancelDownload(item, checked);
        AppOpener.uninstall(adapter.context, item.packetInfo);
    }
}
