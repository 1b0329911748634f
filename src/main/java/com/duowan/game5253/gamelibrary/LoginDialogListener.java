/*
 * Handles the detail screen's dialog buttons: on confirm it starts a login or sends the subscribe
 * request again, depending on the screen's dialogType. Cancel does nothing.
 */
package com.duowan.game5253.gamelibrary;

import com.duowan.game5253.common.DialogCallback;

class LoginDialogListener implements DialogCallback {

    final GameDetailActivity activity;

    LoginDialogListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // type 0 asks for login, type 1 confirms the subscription
        if (activity.dialogType == 0) {
            activity.startLogin();
        } else if (activity.dialogType == 1) {
            activity.refreshBookState();
        }
    }

    @Override
    public void onCancel() {

    }

}
