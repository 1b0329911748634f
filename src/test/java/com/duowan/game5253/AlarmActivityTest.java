/*
 * Drives the gift reminder under Robolectric. ring schedules an alarm through AlarmScheduler,
 * pulls the intent out of the alarm's PendingIntent and opens AlarmActivity with it, which shows a
 * dialog. The running-task list set through setTopActivity decides where the dialog's positive
 * button leads: to the gift's detail screen when the home screen is on top of a task, and to the
 * launcher otherwise. The shadow media player is either prepared for the default alarm tone or
 * made to fail on it, so both sound paths are checked.
 */
package com.duowan.game5253;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.widget.TextView;

import com.duowan.game5253.common.AlarmScheduler;
import com.duowan.game5253.gift.GiftDetailActivity;

import java.io.IOException;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void noTasks() {
        // Clears the task list after each test, so a test that set one leaves no app task for the
        // next.
        setTopActivity(null);
    }

    @Test
    public void theReminderNamesTheGiftAndCheckDetailOpensIt() throws Exception {
        // With the home screen on top of a task, the reminder treats the app as running in front.
        setTopActivity(new ComponentName(app, com.duowan.game5253.main.MainActivity.class));
        AlarmActivity alarm = ring(4, "极速飞车至尊礼包");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("极速飞车至尊礼包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("不再提醒", ((TextView) dialog.findViewById(R.id.btn_negative)).getText().toString());

        dialog.findViewById(R.id.btn_positive).performClick();
        Intent detail = shadowOf(alarm).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The gift id passed to ring, 4, travels through the alarm intent to the detail screen's
        // id extra.
        assertEquals(4, detail.getIntExtra("id", 0));
    }

    @Test
    public void checkDetailStartsTheAppWhenItIsNotInFront() throws Exception {
        // No task was set, so the app is not in front here.
        AlarmActivity alarm = ring(4, "极速飞车至尊礼包");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        Intent launcher = shadowOf(alarm).getNextStartedActivity();
        // The unqualified MainActivity is the launcher of this package, not the home screen in the
        // main subpackage.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void dontNotifyStopsTheAlarm() throws Exception {
        AlarmActivity alarm = ring(15, "武林外传新手礼包淘号");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
        // Nothing is started, yet the activity closes.
        assertEquals(null, shadowOf(alarm).getNextStartedActivity());
        assertTrue(alarm.isFinishing());
    }

    @Test
    public void withoutItsToneTheReminderShowsSilentlyAndStillCloses() throws Exception {
        final ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // a device's player: calls in a state that doesn't allow them fail
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            player[0] = shadow;
        });
        // Setting the alarm tone as the data source now throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new IOException("no alarm tone"));
        AlarmActivity alarm = ring(4, "极速飞车至尊礼包");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("极速飞车至尊礼包", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The IDLE state shows the player got no further than the failed source, while the dialog
        // still appeared with its title.
        assertEquals(ShadowMediaPlayer.State.IDLE, player[0].getState());

        dialog.findViewById(R.id.btn_negative).performClick();
        assertTrue(alarm.isFinishing());
    }

    /** Schedules the reminder as the gift screen does and opens what its alarm starts. */
    private AlarmActivity ring(int giftId, String title) {
        // The alarm is set one minute ahead so it lies in the future when scheduled.
        AlarmScheduler.scheduleAlarm(giftId, title, System.currentTimeMillis() + 60000);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent of the scheduled alarm holds the intent the alarm would fire, which is
        // the one AlarmActivity is opened with.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // the device's alarm sound
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // setup runs create, start and resume, so the dialog and the tone start before this
        // returns.
        return Robolectric.buildActivity(AlarmActivity.class, fired).setup().get();
    }

    private void setTopActivity(ComponentName top) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = top;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // A null argument gives an empty task list, meaning no app task at all.
        shadowOf(am).setTasks(top == null ? Collections.<ActivityManager.RunningTaskInfo>emptyList() : Collections.singletonList(task));
    }
}
