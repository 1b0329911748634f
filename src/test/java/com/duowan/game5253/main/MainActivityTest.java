/*
 * Drives the home screen through Robolectric against the local test server and checks which tab
 * page is shown, the title bar text and the count on the action-bar badge. Each test builds the
 * screen with home(), which keeps its controller in a field so that closeHome() can pause, stop
 * and destroy it after the test. shownPage() finds the single visible fragment and title() reads
 * the window's title view. Together they are the checks made after every tab click, new intent or
 * recreation. The badge test installs a package, logs a user in and resets a static counter before
 * the screen is built, because all three must be in place when the screen first loads.
 */
package com.duowan.game5253.main;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.duowan.game5253.GameBaseActivity;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.main.fragment.GameGiftFragment;
import com.duowan.game5253.main.fragment.GameLibraryFragment;
import com.duowan.game5253.main.fragment.GameMeFragment;
import com.duowan.game5253.main.fragment.GameVideoFragment;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The home screen: its four tabs, the tab it starts on, and the badge on the "me" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tab page on screen: the one page of the container that is not hidden. */
    private static Fragment shownPage(MainActivity home) {
        // Stays null when no page is visible, so an instanceof check on the result fails instead
        // of throwing.
        Fragment shown = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page != null && page.isVisible()) {
                // More than one visible page means a tab switch did not hide the page before it.
                assertTrue("two pages shown", shown == null);
                shown = page;
            }
        }
        return shown;
    }

    /**
     * Set by home() and read by closeHome(); tests that need newIntent or recreate also use it
     * directly.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity home(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    /** The home screen goes, so it no longer takes the next test's events. */
    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static String title(MainActivity home) {
        return ((TextView) home.getWindow().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void eachTabShowsItsPageAndTitle() throws Exception {
        LocalServerTestSupport.startServer();
        MainActivity home = home(null);
        assertTrue(shownPage(home) instanceof GameGiftFragment);
        assertEquals("礼包", title(home));
        // The clicks end on the reward tab, so the loop also checks that the first page comes back
        // after the other pages were shown.
        int[] tabs = {R.id.tab_library, R.id.tab_video, R.id.tab_me, R.id.tab_reward};
        Class<?>[] pages = {GameLibraryFragment.class, GameVideoFragment.class, GameMeFragment.class, GameGiftFragment.class};
        String[] titles = {"游戏库", "视频", "我的", "礼包"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            assertTrue(titles[i], pages[i].isInstance(shownPage(home)));
            assertEquals(titles[i], title(home));
        }
    }

    @Test
    public void startsOnTheTabOfItsIntentAndSwitchesOnANewOne() throws Exception {
        LocalServerTestSupport.startServer();
        MainActivity home = home(new Intent().putExtra("lastFragmentId", R.id.tab_me));
        assertTrue(shownPage(home) instanceof GameMeFragment);
        // newIntent delivers a second intent to the running screen, which has to switch tabs
        // without being rebuilt.
        controller.newIntent(new Intent().putExtra("lastFragmentId", R.id.tab_video));
        assertTrue(shownPage(home) instanceof GameVideoFragment);
        assertEquals("视频", title(home));
        // recreated, it comes back on the tab it was on
        home = controller.recreate().get();
        assertTrue(shownPage(home) instanceof GameVideoFragment);
        assertEquals("视频", title(home));
        // Back on the home screen neither finishes it nor starts another screen.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void badgeOnTheMeTabCountsTheUserZoneAndTheGiftBadge() throws Exception {
        LocalServerTestSupport.startServer();
        // a game of the library is installed and not booked: one new gift to show
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game.xinghe";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        LocalServerTestSupport.login(50012381L);
        // the home screen is the first screen started, as in a new process
        Field started = GameBaseActivity.class.getDeclaredField("startedActivityCount");
        // The field is static, so the target passed to setInt is null.
        started.setAccessible(true);
        started.setInt(null, 0);
        MainActivity home = home(null);
        final TextView badge = (TextView) home.findViewById(R.id.actionbar_badge);
        // 13 unread messages of the user and 1 gift
        long end = System.currentTimeMillis() + 10000;
        while (!"14".equals(badge.getText().toString()) && System.currentTimeMillis() < end) {
            idle(50);
        }
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("14", badge.getText().toString());
        // The me tab then shows the two parts of the badge separately: 13 messages and 1 booking.
        home.findViewById(R.id.tab_me).performClick();
        idle(200);
        assertEquals("我的消息（13）", ((TextView) home.findViewById(R.id.me_messages)).getText().toString());
        assertEquals("我的预约（1）", ((TextView) home.findViewById(R.id.me_bookings)).getText().toString());
    }
}
