/*
 * Shows an alarm reminder over the lock screen. onCreate turns the screen on with a wake lock.
 * Unless the activity was relaunched from recents, it plays the default alarm ringtone in a loop
 * while a non-cancelable dialog shows the intent's "alarm_title". The dialog's AlarmCallback
 * either opens a detail or main screen, or stops the sound and finishes. The player and wake lock
 * are fields shared by onStop, onDestroy and the callback, and onDestroy releases both. onStop
 * lets the first stop under the keyguard pass; any later stop ends the alarm.
 */
package com.duowan.game5253;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.common.CustomDialog;

import java.io.IOException;
import java.util.List;

/**
 * 预约提醒
 */
public class AlarmActivity extends GameBaseActivity {

    /**
     * Starts the main screen from any context, using the launcher-style intent built by
     * createMainIntent.
     */
    public static void startMain(Context context) {
        Intent intent = createMainIntent(context);
        context.startActivity(intent);
    }

    /**
     * Created lazily by startAlarmSound and released only in onDestroy. Being non-null is what
     * stops a repeated dialog from onNewIntent starting a second sound.
     */
    private MediaPlayer alarmPlayer;
    /**
     * Set by the first onStop seen while the keyguard restricts input, so the next stop closes the
     * alarm.
     */
    private boolean keyguardSkipped;

    private PowerManager.WakeLock wakeLock;

    /**
     * Uses ACTION_MAIN with CATEGORY_LAUNCHER so starting MainActivity looks like a launcher tap
     * rather than a bare component start.
     */
    public static Intent createMainIntent(Context context) {
        Intent mainIntent = new Intent(context, MainActivity.class);
        mainIntent.setAction(Intent.ACTION_MAIN);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        return mainIntent;
    }

    /**
     * The lock object is created once and reused, and every call acquires it again.
     * ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment the lock is taken.
     */
    private void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
            int flag = PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK;

            wakeLock = mPowerManager.newWakeLock(flag, "My Tag");
        }

        wakeLock.acquire();
    }

    /**
     * Release happens only while the lock is actually held, so calling this without an active hold
     * does nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    final void openMainActivity() {
        startMain(this);
    }

    /**
     * Checks isFinishing so that both onStop and the dialog's cancel button can call this without
     * finishing twice.
     */
    final void stopAlarmAndFinish() {
        stopAlarmSound();
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The sound starts before the dialog is built. The callback keeps this intent so the confirm
     * path can read its "alarm_id". Because the dialog is not cancelable, back and outside taps
     * cannot dismiss it; only its two buttons can.
     */
    private void showAlarmDialog(Intent intent) {
        startAlarmSound();

        CustomDialog dialog = new CustomDialog(this, new AlarmCallback(this, intent));
        dialog.setTitleText(intent.getStringExtra("alarm_title"));
        dialog.setMessage(null);
        dialog.setPositiveText(getResources().getString(R.string.check_detail));
        dialog.setNegativeText(getResources().getString(R.string.donotnotify));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Returns early when a player already exists. The default alarm ringtone is played on the
     * notification stream. Any set-up exception is printed and swallowed, which leaves alarmPlayer
     * non-null but silent, so later calls will not try again.
     */
    private void startAlarmSound() {
        if (alarmPlayer != null) {
            return;
        }
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        alarmPlayer = new MediaPlayer();
        alarmPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
        try {
            alarmPlayer.setDataSource(this, alert);
            alarmPlayer.prepare();
            alarmPlayer.setLooping(true);
            alarmPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stops playback. The player stays allocated until onDestroy, and startAlarmSound's null
     * check means it will not be restarted.
     */
    private void stopAlarmSound() {
        if (alarmPlayer != null && alarmPlayer.isPlaying()) {
            alarmPlayer.stop();
        }
    }

    /**
     * Compares this app's package name with the top activity of the most recent task returned by
     * getRunningTasks(1). Returns false when the name is unavailable or no task is listed.
     */
    final boolean isAppInForeground() {
        String currentPackageName = AppOpener.getPackageName(this);

        if (currentPackageName == null) {
            return false;
        }

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
        if (taskInfo.size() > 0
                && currentPackageName.equals(taskInfo.get(0).topActivity.getPackageName())) {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); // 锁屏状态和点亮灭屏状态时都让该activiy最上层

        acquireWakeLock();

        // A launch from recents means this alarm already fired, so instead of showing it again the
        // code opens the main screen and closes this one.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {

            openMainActivity();
            this.onBackPressed();
        } else {
            showAlarmDialog(intent);
        }
    }

    @Override
    protected void onDestroy() {
        releaseWakeLock();
        if (alarmPlayer != null) {
            alarmPlayer.release();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        showAlarmDialog(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The first onStop while the keyguard restricts input only sets the flag. Any other stop,
     * including a second one under the keyguard, stops the sound and finishes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // 如果键盘被锁住时，onStop时第一次不关闭
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (km.inKeyguardRestrictedInputMode() && !keyguardSkipped) {
            keyguardSkipped = true;
        } else {
            stopAlarmAndFinish();
        }
    }
}
