/*
 * Confirm button handler for ConfirmCheckDialog: it passes the clicked view and the current check
 * state to onConfirm, and dismisses the dialog only after onConfirm returns.
 */
package com.duowan.game5253.download.dialog;

import android.view.View;

class ConfirmCheckDialogConfirmListener implements View.OnClickListener {
    
    final ConfirmCheckDialog dialog;

    ConfirmCheckDialogConfirmListener(ConfirmCheckDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.onConfirm(v, this.dialog.checkBox.isChecked());
        this.dialog.dismiss();
    }

}
