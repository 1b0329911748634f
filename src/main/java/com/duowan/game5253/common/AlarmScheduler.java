/*
 * Schedules a one-shot wakeup alarm that opens AlarmActivity with an alarm id and title.
 * scheduleAlarm stores both in static fields before building the PendingIntent, because
 * createAlarmIntent reads them from there.
 */
package com.duowan.game5253.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.duowan.game5253.AlarmActivity;
import com.duowan.game5253.GameApplication;

public class AlarmScheduler {

    private static int alarmId;

    private static String alarmTitle;

    private static PendingIntent createPendingIntent() {
        // The request code is the hash of the id's decimal string; for example id 7 gives
        // "7".hashCode() = 55. The same id always maps to the same code, and AlarmManager.set with
        // a matching PendingIntent replaces the earlier alarm.
        int requestCode = String.valueOf(alarmId).hashCode();
        return PendingIntent.getActivity(GameApplication.getInstance(),
                requestCode, createAlarmIntent(), 0);
    }

    public static void scheduleAlarm(int alarmId, String alarmTitle, long alarmTime) {
        AlarmScheduler.alarmId = alarmId;
        AlarmScheduler.alarmTitle = alarmTitle;
        AlarmManager mgr = (AlarmManager)GameApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC_WAKEUP, alarmTime, createPendingIntent());
    }

    private static Intent createAlarmIntent() {
        Intent intent = new Intent(GameApplication.getInstance(), AlarmActivity.class);
        intent.setAction("com.duowan.game5253.action.ALARM");
        intent.putExtra("alarm_id", alarmId);
        intent.putExtra("alarm_title", alarmTitle);
        // NEW_TASK is required to start an activity from the application context, and NO_HISTORY
        // keeps the alarm screen out of the back stack once left.
        final int flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.setFlags(flags);
        return intent;
    }

}
