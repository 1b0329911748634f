/*
 * Handles the two buttons of one alarm dialog, using the AlarmActivity and intent that raised it.
 * Confirm first asks the window to dismiss the keyguard if the device is locked. When the app is
 * in the foreground it then opens the gift detail for the intent's "alarm_id" (0 if absent);
 * otherwise it opens the main screen and backs out of the alarm. Cancel stops the sound and
 * finishes.
 */
package com.duowan.game5253;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.duowan.game5253.common.DialogCallback;
import com.duowan.game5253.gift.GiftDetailActivity;

class AlarmCallback implements DialogCallback {

    final AlarmActivity alarmActivity;
    final Intent intent;

    AlarmCallback(AlarmActivity activity, Intent intent) {
        alarmActivity = activity;
        this.intent = intent;
    }

    @Override
    public void onConfirm() {
        KeyguardManager km = (KeyguardManager) alarmActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode()) {
            alarmActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD); // 解锁键盘
        }

        if (alarmActivity.isAppInForeground()) {
            GiftDetailActivity.openDetail(alarmActivity, intent.getIntExtra("alarm_id", 0));
        } else {
            alarmActivity.openMainActivity();
            // Backing out after starting the main screen closes the alarm, and its onStop and
            // onDestroy then stop and release the sound.
            alarmActivity.onBackPressed();
        }
    }

    @Override
    public void onCancel() {
        alarmActivity.stopAlarmAndFinish();
    }
}
