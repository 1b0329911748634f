/*
 * Maps the confirm button of GiftDetailActivity's shared dialog to an action chosen by the
 * activity's current actionType; cancel does nothing. The book result, message and received
 * prompts (4, 5 and 8) have no confirm action.
 */
package com.duowan.game5253.gift;

import com.duowan.game5253.common.DialogCallback;

class GiftDialogListener implements DialogCallback {
    final GiftDetailActivity activity;

    GiftDialogListener(GiftDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // 0: login, 1: login again, 2: retry, 9: confirm exchange, 3: explain, 6: reminder, 7: book
        if (activity.actionType == 0 || activity.actionType == 1) {
            // actionType doubles as the request code, so onActivityResult knows whether to resume
            // receiving or booking.
            activity.startLoginForResult(activity.actionType);
        } else if (activity.actionType == 2 || activity.actionType == 9) {
            activity.receiveGift();
        } else if (activity.actionType == 3) {
            activity.openExplainPage();
        } else if (activity.actionType == 6) {
            activity.setReminder();
        } else if (activity.actionType == 7) {
            activity.bookGift();
        }
    }

    @Override
    public void onCancel() {
    }
}
