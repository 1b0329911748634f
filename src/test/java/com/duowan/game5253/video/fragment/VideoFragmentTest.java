/*
 * Tests the video tab's lists and holds the helpers that the other screen tests import statically.
 * host adds a fragment to a plain FragmentActivity; until runs the main looper on a moving clock
 * against a wall-clock deadline. pullUp, pullDown and drag imitate a finger with synthetic
 * touches, and videoPage finds a pager page by its FragmentPagerAdapter tag. The tests check the
 * daily list's rows and detail intent, paging until all items are loaded and a pull-down that
 * starts over, and the slides in a weekly row. Every helper waits for the refresh or the looper
 * before returning, so callers can assert right away.
 */
package com.duowan.game5253.video.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.article.NewsItem;
import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.main.fragment.GameVideoFragment;
import com.duowan.game5253.video.VideoDetailActivity;
import com.duowan.game5253.widget.AutoScrollViewPager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The video lists of the home screen's video tab (daily, weekly, more videos), against the local
 * server's video recommendations. The tab is shown as the home screen's FragmentSwitcher makes it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Test
    public void dailyListShowsNewestVideosAndOpensTheirDetail() throws Exception {
        LocalServerTestSupport.startServer();
        GameVideoFragment tab = new GameVideoFragment();
        FragmentActivity home = host(tab);
        // The tab makes its pages lazily, so the daily page is awaited before its adapter is read.
        until(() -> videoPage(tab, 0) != null && videoPage(tab, 0).getAdapter().getCount() > 0);
        PullToRefreshFragment daily = videoPage(tab, 0);

        assertEquals(4, daily.getAdapter().getCount());
        View row = daily.pullToRefreshListView.getRefreshableView().getChildAt(1);
        assertEquals("【每日一荐】", text(row, R.id.tv_video_subtitle));
        assertEquals("太空探索：圣诞版本上线", text(row, R.id.tv_news_title));
        assertEquals("太空探索", text(row, R.id.tv_title));
        row.findViewById(R.id.ll_detail).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("太空探索：圣诞版本上线", ((GameItem) detail.getSerializableExtra("recomBean")).getTitle());
        // The default of -1 makes a missing extra fail the assertion instead of looking like type
        // 0.
        assertEquals(0, detail.getIntExtra("appType", -1));
    }

    @Test
    public void pullUpPagesOlderVideosUntilAllAreLoadedAndPullDownStartsOver() throws Exception {
        LocalServerTestSupport.startServer();
        VideoFragment daily = videoList(0);

        pullUp(daily);
        // The first 4 items and 10 more give 14; they are ordered newest first, so index i holds
        // id 14 - i, from 14 at index 0 down to 1 at index 13.
        assertEquals(14, daily.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            assertEquals(14 - i, ((NewsItem) daily.getAdapter().getItem(i)).id);
        }
        pullUp(daily);
        // Once no older page is left, a pull-up adds nothing and only shows this toast.
        assertEquals("已全部加载", ShadowToast.getTextOfLatestToast());
        assertEquals(14, daily.getAdapter().getCount());

        pullDown(daily);
        // Pulling down replaces the list with its first page only, bringing the count back to 4.
        assertEquals(4, daily.getAdapter().getCount());
    }

    @Test
    public void restingListTurnsTheSlidesOfItsRowsAndPlaysTheShownOne() throws Exception {
        LocalServerTestSupport.startServer();
        VideoFragment weekly = videoList(1);
        ListView list = weekly.pullToRefreshListView.getRefreshableView();
        AutoScrollViewPager slides = (AutoScrollViewPager) list.getChildAt(1).findViewById(R.id.viewPager);
        assertEquals(2, slides.getAdapter().getCount());
        // The slides don't turn yet, because the list hasn't come to rest from a scroll.
        assertFalse(slides.isAutoScrolling());

        // A 30 px drag that ends lets the list settle, which starts the slides of its shown rows.
        drag(list, -30);
        assertTrue(slides.isAutoScrolling());
        // Idling moves the looper clock forward 3500 ms, time enough for the slides to turn once
        // to item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(1, slides.getCurrentItem());
        View shown = slides.getChildAt(1);
        assertEquals("暗影猎手 终极Boss无伤", text(shown, R.id.tvBanner));
        shown.findViewById(R.id.bPlayBtn).performClick();
        // The play intent is started asynchronously, so it is peeked at until it appears.
        until(() -> shadowOf(weekly.getActivity()).peekNextStartedActivity() != null);
        assertEquals("http://video.example/play/880170.mp4", shadowOf(weekly.getActivity()).getNextStartedActivity().getDataString());
    }

    /**
     * The video tab's page at this position (0 daily, 1 weekly, 2 more videos, 3 news), once made.
     */
    static PullToRefreshFragment videoPage(GameVideoFragment tab, int position) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id and position;
        // a page not yet made gives null.
        return (PullToRefreshFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp + ":" + position);
    }

    /**
     * A video list as the video tab makes it ("EAppType" 0 daily, 1 weekly, 2 more), its first
     * page loaded.
     */
    public static VideoFragment videoList(int appType) throws Exception {
        Bundle args = new Bundle();
        // The fragment reads its list type from this argument key.
        args.putInt("EAppType", appType);
        VideoFragment fragment = new VideoFragment();
        fragment.setArguments(args);
        host(fragment);
        // Returns only once the first page is in the adapter, so callers can use its rows right
        // away.
        until(() -> fragment.getAdapter().getCount() > 0);
        return fragment;
    }

    /**
     * Shows the fragment in a plain activity.
     */
    public static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The fragment goes into the activity's content root, and executePendingTransactions makes
        // its view exist before returning.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is tested before the deadline, so it is always checked at least once and
        // the AssertionError comes only after 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round moves the looper clock by 20 ms, and the 5 ms real sleep lets work on
            // other threads post its result.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // The extra 50 ms runs what the satisfied condition sets off next, such as layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    public static String text(View parent, int id) {
        // A missing id makes findViewById return null and this throws instead of returning.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Swipes the list to its end and drags it further up, as a user loads the next page.
     */
    public static void pullUp(PullToRefreshFragment fragment) throws Exception {
        ListView list = fragment.pullToRefreshListView.getRefreshableView();
        // Selecting the second-to-last item jumps near the end; with 4 items that is position 2.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Up to 5 screen-height scrolls, stopping once the last item is laid out.
        for (int i = 0; i < 5 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The negative distance drags upward from the bottom edge, past the end of the list.
        drag(fragment.pullToRefreshListView, -400);
        until(() -> !fragment.pullToRefreshListView.isRefreshing());
    }

    /**
     * Swipes the list to its top and drags it further down, as a user refreshes it.
     */
    static void pullDown(PullToRefreshFragment fragment) throws Exception {
        ListView list = fragment.pullToRefreshListView.getRefreshableView();
        // Selecting item 1 and then scrolling back up at most 5 times ends with item 0 shown with
        // its top inside the list.
        list.setSelection(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        for (int i = 0; i < 5 && (list.getFirstVisiblePosition() > 0 || list.getChildAt(0).getTop() < 0); i++) {
            list.scrollListBy(-list.getHeight());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // A positive distance drags down from near the top.
        drag(fragment.pullToRefreshListView, 400);
        until(() -> !fragment.pullToRefreshListView.isRefreshing());
    }

    /**
     * A finger put down on the view, moved by dy pixels in ten steps and lifted.
     */
    static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Starting 10 px inside the edge the drag moves away from keeps the whole path on the
        // view: a drag of -400 on a 1000 px view goes from 990 to 590 in steps of 40 px.
        float y = dy < 0 ? view.getHeight() - 10 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The 500 ms idle lets the release finish any fling or start a refresh before the caller
        // waits on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
