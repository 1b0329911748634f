/*
 * Bridges DialogView button actions to CustomDialog. Each action dismisses the dialog first, then
 * calls the matching DialogCallback method only if a callback is set at that moment.
 */
package com.duowan.game5253.common;

import com.duowan.game5253.widget.DialogActionListener;

class DialogListenerAdapter implements DialogActionListener {
    final CustomDialog dialog;

    DialogListenerAdapter(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onConfirm();
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
        if (dialog.callback != null) {
            dialog.callback.onCancel();
        }
    }
}
