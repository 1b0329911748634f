package com.duowan.game5253.main;

import static com.duowan.game5253.LocalServerTestSupport.next;
import static com.duowan.game5253.ScreenChecks.lastToast;
import static com.duowan.game5253.ScreenChecks.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.download.DownloadManagerActivity;
import com.duowan.game5253.setting.AboutActivity;
import com.duowan.game5253.setting.FeedbackActivity;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingsSaveTheTogglesShowAndClearTheCacheAndOpenTheirScreens() throws Exception {
        LocalServerTestSupport.startServer();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        LocalServerTestSupport.idle(100);
        File cache = StorageUtils.getCacheDirectory(home);
        Files.write(new File(cache, "image").toPath(), new byte[3072]);

        Activity settings = open(home);
        final TextView cacheRow = (TextView) settings.findViewById(R.id.setting_clear_cache);
        until(() -> !cacheRow.getText().toString().contains("..."));
        assertNotEquals("清除缓存数据（0B）", cacheRow.getText().toString());
        cacheRow.performClick();
        until(() -> cacheRow.getText().toString().equals("清除缓存数据（0B）"));
        assertEquals("[缓存已清除]", lastToast().toString());

        CheckBox push = (CheckBox) settings.findViewById(R.id.setting_notify_content);
        CheckBox network = (CheckBox) settings.findViewById(R.id.setting_notify_network);
        assertTrue(push.isChecked() && network.isChecked());
        push.performClick();
        network.performClick();
        push.performClick();
        settings.findViewById(R.id.setting_update).performClick();
        assertEquals("[已是最新版本]", lastToast().toString());
        assertOpens(settings, R.id.setting_download, DownloadManagerActivity.class);
        assertOpens(settings, R.id.setting_mobile_bind, GameMobileBindActivity.class);
        assertOpens(settings, R.id.setting_feedback, FeedbackActivity.class);
        assertOpens(settings, R.id.setting_about, AboutActivity.class);

        Activity again = open(home);
        assertTrue(((CheckBox) again.findViewById(R.id.setting_notify_content)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.setting_notify_network)).isChecked());
    }

    @Test
    public void aboutShowsTheVersionAndFeedbackItsTitle() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_about).performClick();
        Activity about = next(settings);
        assertEquals("版本：1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
        settings.findViewById(R.id.setting_feedback).performClick();
        Activity feedback = next(settings);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.text_titlebar_title)).getText().toString());
    }

    private static Activity open(Activity home) throws Exception {
        home.findViewById(R.id.me_settings).performClick();
        return next(home);
    }

    private static void assertOpens(Activity settings, int row, Class<?> screen) {
        settings.findViewById(row).performClick();
        assertEquals(screen.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
