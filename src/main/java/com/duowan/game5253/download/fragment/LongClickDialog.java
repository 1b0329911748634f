/*
 * On confirmation, cancels the download of the long-pressed row, passing the dialog's checkbox
 * state on to cancelDownload. The position is the raw list position captured at the long press. A
 * null item causes no cancel.
 */
package com.duowan.game5253.download.fragment;

import android.content.Context;
import android.view.View;

import com.duowan.android.base.util.DebugLog;
import com.duowan.article.AppInfo;
import com.duowan.game5253.download.dialog.ConfirmCheckBoxDialog;

class LongClickDialog extends ConfirmCheckBoxDialog {

    final LongClickListener listener;

    final int position;

    LongClickDialog(LongClickListener listener, Context context, int position) {
        super(context);
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onConfirm(View v, boolean checked) {
        // list positions are shifted by one for the pull-to-refresh header
        AppInfo item = (AppInfo) listener.fragment.adapter.getItem(position - 1);
        DebugLog.log(item, position);
        if (item != null)
            listener.fragment.adapter.cancelDownload(item, checked);
    }

}
