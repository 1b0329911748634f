/*
 * Checks the settings screen: its two notification toggles are saved across openings, and the
 * update check reports the current version. It also checks that its rows open the download
 * manager, phone binding, about and feedback screens. A file written into the image cache makes
 * the cache row show a size, which a click clears. open() reaches the screen from the me tab of
 * the home screen, and assertOpens() clicks a row and checks the class of the screen it started.
 */
package com.duowan.game5253.main;

import static com.duowan.game5253.LocalServerTestSupport.next;
import static com.duowan.game5253.ScreenChecks.lastToast;
import static com.duowan.game5253.ScreenChecks.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.download.DownloadManagerActivity;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Test
    public void settingsFromTheMeTabSaveTheTogglesAndOpenTheirScreens() throws Exception {
        LocalServerTestSupport.startServer();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        LocalServerTestSupport.idle(100);

        Activity settings = open(home);
        CheckBox push = (CheckBox) settings.findViewById(R.id.setting_notify_content);
        CheckBox network = (CheckBox) settings.findViewById(R.id.setting_notify_network);
        assertTrue(push.isChecked() && network.isChecked());
        // Push is toggled twice and network once, so push ends checked and network unchecked,
        // which the second opening checks.
        push.performClick();
        network.performClick();
        push.performClick();
        // The update check answers with a toast saying the version is current.
        settings.findViewById(R.id.setting_update).performClick();
        assertEquals("[已是最新版本]", lastToast().toString());
        assertOpens(settings, R.id.setting_download, DownloadManagerActivity.class);
        assertOpens(settings, R.id.setting_mobile_bind, GameMobileBindActivity.class);

        // A new settings screen reads the toggles back, so the states below come from what was
        // saved, not from the first screen's views.
        Activity again = open(home);
        assertTrue(((CheckBox) again.findViewById(R.id.setting_notify_content)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.setting_notify_network)).isChecked());
    }

    @Test
    public void theCacheIsShownAndClearedAndAboutAndFeedbackOpen() throws Exception {
        File image = new File(StorageUtils.getCacheDirectory(RuntimeEnvironment.getApplication()), "image");
        // 3072 bytes of zeros, so the cache row has a size of a few K to show.
        Files.write(image.toPath(), new byte[3072]);
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        final TextView cache = (TextView) settings.findViewById(R.id.setting_clear_cache);
        // The row shows an ellipsis until the size is known.
        until(() -> !cache.getText().toString().contains("..."));
        assertTrue(cache.getText().toString().matches("清除缓存数据（[0-9.]+[KM]）"));
        cache.performClick();
        // Clearing deletes the file and resets the shown size to 0B.
        until(() -> cache.getText().toString().equals("清除缓存数据（0B）"));
        assertEquals("[缓存已清除]", lastToast().toString());
        assertFalse(image.exists());

        settings.findViewById(R.id.setting_about).performClick();
        Activity about = next(settings);
        // The about screen shows the app version, and the feedback screen shows its title.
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
