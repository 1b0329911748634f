/*
 * Starts the real MainActivity against the local server and drives each of its four tabs through
 * clicks and synthetic touches. The static helpers read the visible texts under a view, wait for a
 * text to appear, step the main looper on a moving clock, find the page a tab's pager shows and
 * click views by their text. The field controller is set by home() and torn down after every test,
 * so registrations from one test's screen can't reach the next. Started screens are read from the
 * shadow activity's queue, and each read consumes one intent.
 */
package com.duowan.game5253.main.fragment;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.LocalServerTestSupport.Events;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gift.BookingGiftActivity;
import com.duowan.game5253.gift.MyGameActivity;
import com.duowan.game5253.gift.MyGiftActivity;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.main.MainActivity;
import com.duowan.game5253.main.MessageActivity;
import com.duowan.game5253.main.SettingActivity;
import com.duowan.game5253.result.GiftListResult;
import com.duowan.jce.GiftListType;
import com.duowan.social.SocialActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * The pages of the home screen's four tabs, against the local server. A tall screen, so that
 * the lists show a day of gifts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTabsTest {

    /** The texts shown under a view; none while there is no view. */
    private static List<String> texts(View view) {
        // A null view, such as a page that isn't made yet, gives an empty list, so waitFor can
        // poll before the view exists.
        List<String> texts = new ArrayList<String>();
        if (view != null) {
            collect(view, texts);
        }
        return texts;
    }

    /**
     * A view that isn't VISIBLE is skipped together with all its children; texts are gathered
     * depth-first in child order, so list assertions follow layout order.
     */
    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the looper until the view shows the text (10 s at most), then returns its texts. */
    private static List<String> waitFor(Supplier<View> view, String text) throws InterruptedException {
        // The deadline uses wall-clock time because LocalServerTestSupport.idle rounds also let
        // server replies arrive; the supplier is asked again each round since the view may be
        // replaced or made later.
        long end = System.currentTimeMillis() + 10000;
        while (!texts(view.get()).contains(text) && System.currentTimeMillis() < end) {
            idle(50);
        }
        // The texts are read once more after the loop, because the deadline may have ended it, and
        // the assertion message shows what was there instead.
        List<String> texts = texts(view.get());
        assertTrue(text + " not in " + texts, texts.contains(text));
        return texts;
    }

    /**
     * Runs the main looper while its clock moves on in 10 ms steps, so a scroll that posts itself
     * again at once (the pull header's) comes to its end as well.
     */
    private static void settle(long millis) throws InterruptedException {
        // settle(50) makes 5 steps of 10 ms; capping each step at 200 tasks stops a task that
        // keeps posting itself from holding the loop forever.
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 10) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            for (int i = 0; i < 200 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            // The short real sleep gives threads outside the looper time to deliver their results
            // between steps.
            Thread.sleep(2);
        }
    }

    /**
     * Stays null in tests that never call home(), which is why closeHome checks it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity home() {
        // setup() takes the activity through create, start and resume, so its tabs and views exist
        // on return.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** The home screen goes, so its pages no longer take the next test's events. */
    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static GameGiftFragment giftTab(MainActivity home) {
        // Looks the fragment up by tag; a missing fragment gives null rather than an exception.
        return (GameGiftFragment) home.getSupportFragmentManager().findFragmentByTag("game_gift_fragment");
    }

    /** The view of the page a tab host's pager shows. */
    private static View currentPage(MainTabBaseFragment tab) {
        // Pages added by a FragmentPagerAdapter carry the tag "android:switcher:" plus the pager
        // id and position, so this finds the page the pager currently shows, or null before it is
        // made.
        Fragment page = tab.getChildFragmentManager().findFragmentByTag(
                "android:switcher:" + R.id.vp + ":" + tab.viewPager.getCurrentItem());
        return page == null ? null : page.getView();
    }

    private static Class<?> started(Activity activity) throws Exception {
        // getNextStartedActivity removes the intent it returns, so successive calls report
        // successive starts.
        return Class.forName(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Clicks the first shown view with this text, or the clickable view that holds it. */
    private static boolean clickText(View view, String text) {
        // isShown requires every ancestor to be visible; from a matching text the walk goes up to
        // the nearest clickable ancestor, which receives the click.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            while (!view.isClickable()) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void giftTabShowsTheNewestAndTheExclusiveGifts() throws Exception {
        LocalServerTestSupport.startServer();
        final GameGiftFragment tab = giftTab(home());
        // The tab's own views load first; the newest list page is awaited separately, through the
        // pager adapter's fragments.
        waitFor(() -> tab.getView(), "极速飞车至尊礼包限时领取");
        waitFor(() -> tab.adapter.fragments[0].getView(), "萌宠消消乐新手礼包");
        // Clicking the exclusive radio button must move the pager to item 1.
        tab.getView().findViewById(R.id.rb_exclusive).performClick();
        assertEquals(1, tab.viewPager.getCurrentItem());
        List<String> exclusive = waitFor(() -> tab.adapter.fragments[1].getView(), "星河战记新手礼包");
        assertFalse(exclusive.contains("萌宠消消乐新手礼包"));
    }

    @Test
    public void giftTabPulledDownReloadsBothLists() throws Exception {
        LocalServerTestSupport.startServer();
        final GameGiftFragment tab = giftTab(home());
        waitFor(() -> tab.adapter.fragments[0].getView(), "萌宠消消乐新手礼包");
        PtrFrameLayout ptr = (PtrFrameLayout) tab.getView().findViewById(R.id.ptr_frame);
        // Events is created before the drag so that the results of both reloads are recorded.
        Events<GiftListResult> events = new Events<GiftListResult>(GiftListResult.class);
        long time = SystemClock.uptimeMillis();
        // The touches go down at y 300 and move in 20 px steps to 700, a pull of 400 px, all
        // stamped with the same time.
        ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int y = 320; y <= 700; y += 20) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 700, 0));
        // Refreshing must already be true on the finger's release, before the looper has run.
        assertTrue(ptr.isRefreshing());
        long end = System.currentTimeMillis() + 10000;
        // settle, unlike idle, moves the clock forward, so the pull header's self-posting scroll
        // can finish while the two results come in.
        while ((events.received.size() < 2 || ptr.isRefreshing()) && System.currentTimeMillis() < end) {
            settle(50);
        }
        // Unregistering first means that anything arriving during the final second of settling is
        // not counted.
        events.unregister();
        settle(1000);
        assertFalse(ptr.isRefreshing());
        assertEquals(2, events.received.size());
        // The codes are added because the order in which the two list responses arrive isn't
        // fixed.
        assertEquals(GiftListType.NEWEST.getCode() + GiftListType.RECOMMEND.getCode(),
                events.received.get(0).request.type + events.received.get(1).request.type);
    }

    @Test
    public void giftTabOffersRetryWhileTheServerIsDown() throws Exception {
        // The server is started and stopped at once, so the tab's first requests fail and it shows
        // the retry view.
        LocalServerTestSupport.startServer().stop();
        final GameGiftFragment tab = giftTab(home());
        final View empty = tab.getView().findViewById(R.id.empty);
        waitFor(() -> empty, "点击重试");
        // The server has to be up again before the click, so the retry request succeeds.
        LocalServerTestSupport.startServer();
        empty.performClick();
        waitFor(() -> tab.adapter.fragments[0].getView(), "萌宠消消乐新手礼包");
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void libraryTabListsGamesUnderItsFourTabs() throws Exception {
        LocalServerTestSupport.startServer();
        MainActivity home = home();
        home.findViewById(R.id.tab_library).performClick();
        final GameLibraryFragment tab = (GameLibraryFragment) home.getSupportFragmentManager().findFragmentByTag("game_library_fragment");
        // texts reads the tab bar in layout order, so this also checks the order of the four tabs.
        assertEquals("[手机游戏, 汉化游戏, 排行, 排行榜]", texts(tab.tabRadioGroup).toString());
        waitFor(() -> currentPage(tab), "梦幻花园");
        home.findViewById(R.id.game_main_fragment_top_tab_chinese_game).performClick();
        // the Chinese-localised games only
        assertFalse(waitFor(() -> currentPage(tab), "海岛大亨").contains("梦幻花园"));
        home.findViewById(R.id.game_main_fragment_top_tab_ranklist).performClick();
        waitFor(() -> currentPage(tab), "国内热游榜");
    }

    @Test
    public void videoTabListsVideosAndNewsAndPaysAShare() throws Exception {
        LocalServerTestSupport.startServer();
        // The login comes before home() so the screen is built for a logged-in user.
        LocalServerTestSupport.login(50012381L);
        MainActivity home = home();
        home.findViewById(R.id.tab_video).performClick();
        final GameVideoFragment tab = (GameVideoFragment) home.getSupportFragmentManager().findFragmentByTag("game_video_fragment");
        assertEquals("[每日, 每周, 更多视频, 资讯]", texts(tab.tabRadioGroup).toString());
        waitFor(() -> currentPage(tab), "太空探索：圣诞版本上线");
        home.findViewById(R.id.game_main_fragment_top_tab_news).performClick();
        waitFor(() -> currentPage(tab), "圣诞手游活动汇总：礼包福利一网打尽");
        // the user shares a video of the daily list and the share screen reports success
        home.findViewById(R.id.game_main_fragment_top_tab_daily).performClick();
        // clickText returns false when no shown view carries the text, which fails the assertion
        // instead of clicking nothing.
        assertTrue(clickText(currentPage(tab), "转发"));
        // The share screen is started for a result; receiveResult feeds RESULT_OK back to the home
        // screen, using the same intent as the data.
        Intent share = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SocialActivity.class.getName(), share.getComponent().getClassName());
        shadowOf(home).receiveResult(share, Activity.RESULT_OK, share);
        // The supplier gives null until a toast exists, which texts treats as empty.
        waitFor(() -> ShadowToast.getLatestToast() == null ? null : ShadowToast.getLatestToast().getView(), "分享文章成功");
        assertEquals("[分享文章成功, 2]", texts(ShadowToast.getLatestToast().getView()).toString());
    }

    @Test
    public void meTabOpensItsRowsAndLogsOut() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        MainActivity home = home();
        home.findViewById(R.id.tab_me).performClick();
        final View page = home.findViewById(R.id.fragment_container);
        // contains() matches whole strings, so the logout text doesn't count as the login button
        // being shown.
        assertFalse(waitFor(() -> page, "退出登录").contains("登录"));
        // rows and screens are paired by index: the i-th row must start the i-th screen.
        int[] rows = {R.id.me_messages, R.id.me_gifts, R.id.me_bookings, R.id.me_games, R.id.me_tasks, R.id.me_settings};
        Class<?>[] screens = {MessageActivity.class, MyGiftActivity.class, BookingGiftActivity.class,
                MyGameActivity.class, WebActivity.class, SettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            page.findViewById(rows[i]).performClick();
            // Each call to started consumes one intent, so every loop round sees only the screen
            // its own click started.
            assertEquals(screens[i], started(home));
        }
        page.findViewById(R.id.me_logout).performClick();
        waitFor(() -> page, "未登录");
        // After logout the whole page is compared in order, with the login prompt at the top.
        assertEquals("[未登录, 登录, 我的消息, 我的礼包, 我的预约, 我的游戏, 积分任务, 设置]", texts(page).toString());
        page.findViewById(R.id.me_login).performClick();
        assertEquals(LoginActivity.class, started(home));
    }
}
