/*
 * Cancel button handler for ConfirmCheckDialog; it only dismisses, so onConfirm is never called
 * and the check state goes unread.
 */
package com.duowan.game5253.download.dialog;

import android.view.View;

class ConfirmCheckDialogCancelListener implements View.OnClickListener {
    
    final ConfirmCheckDialog dialog;

    ConfirmCheckDialogCancelListener(ConfirmCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }

}
