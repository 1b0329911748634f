/*
 * Exercises the gift tab's two timeline lists, newest and recommended, which share one scrolling
 * header. groups turns an adapter's mixed items (Long day stamps and GiftBaseInfo gifts) into a
 * compact string that the tests compare. headerTop reads the header's top margin, which goes
 * negative as a list scrolls. The tests cover paging at the footer, a retry after a failed load,
 * pull-to-refresh, syncing the header between lists, the scroll offset, and the day comparator.
 */
package com.duowan.game5253.gift.fragment;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gift.GiftTestSupport;
import com.duowan.game5253.main.MainActivity;
import com.duowan.jce.GiftBaseInfo;

import java.util.Calendar;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

@RunWith(RobolectricTestRunner.class)
public class LatestGiftFragmentTest {

    @Before
    public void setUp() throws Exception {
        LocalServerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    /**
     * The tab holds each list as a child fragment under a fixed tag; an unknown tag gives null.
     */
    static LatestGiftFragment list(Fragment tab, String tag) {
        return (LatestGiftFragment) tab.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The timeline as "days back: gift ids" groups, e.g. "0:40,4 -1:8".
     */
    static String groups(LatestGiftFragment fragment) {
        // Midnight today in the default time zone, so header stamps become whole-day offsets from
        // it.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        StringBuilder out = new StringBuilder();
        for (Object item : fragment.getAdapter().getItems()) {
            if (item instanceof Long) {
                // Divides by the milliseconds in a day and rounds: a stamp at yesterday's midnight
                // gives (−86400000)/86400000 = −1, and a 23- or 25-hour day across a clock change
                // still rounds to a whole day.
                long days = Math.round((((Long) item) - today.getTimeInMillis()) / 86400000.0);
                // A day header starts a new group, with a space before it unless it is the first.
                out.append(out.length() == 0 ? "" : " ").append(days).append(':');
            } else {
                // The first gift after a header follows the colon directly and later ones take a
                // comma, so "0:" then ",4" builds "0:40,4". charAt needs a header before any gift,
                // since it reads the last character.
                out.append(out.charAt(out.length() - 1) == ':' ? "" : ",").append(((GiftBaseInfo) item).id);
            }
        }
        return out.toString();
    }

    static int headerTop(Fragment tab) {
        // The header's offset is kept as its top margin, so a value of −100 means it has moved 100
        // px up.
        return ((ViewGroup.MarginLayoutParams) tab.getView().findViewById(R.id.header_view).getLayoutParams()).topMargin;
    }

    @Test
    public void theNewestGiftsComeUnderTheirDaysAndMoreLoadAtTheFooter() throws Exception {
        Fragment tab = GiftTestSupport.openGiftTab();
        final LatestGiftFragment newest = list(tab, "newest_gift_fragment");
        // The first page holds 10 gifts over three days (5 + 4 + 1), so the adapter has 13 items
        // with the headers.
        assertEquals("0:40,4,3,2,1 -1:8,7,6,5 -2:12", groups(newest));
        assertTrue(texts(newest.list).startsWith("今天\n口袋妖精独家礼包淘号\n10\n300\n极速飞车至尊礼包\n8\n200\n"));

        // Reaching the last row brings the footer into view, which asks for the next page.
        newest.list.smoothScrollToPosition(newest.list.getCount() - 1);
        // More than 13 items means at least one item of the second page has arrived.
        until(() -> newest.getAdapter().getCount() > 13);
        // the day the first page ended with goes on without a second header
        assertEquals("0:40,4,3,2,1 -1:8,7,6,5 -2:12,11,10,9 -3:16,15,14,13 -4:20,18,17", groups(newest));
    }

    @Test
    public void aFailedListIsRetriedByAClick() throws Exception {
        // With the server stopped, the first load fails and the empty view shows its retry text.
        LocalServerTestSupport.server.stop();
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        MainActivity home = GiftTestSupport.start(MainActivity.class, null);
        // The gift tab is looked up by its fragment tag inside the home screen.
        final Fragment tab = home.getSupportFragmentManager().findFragmentByTag("game_gift_fragment");
        final View empty = tab.getView().findViewById(R.id.empty);
        until(() -> texts(empty).equals("点击重试\n"));

        LocalServerTestSupport.startServer();
        // The server is back before the click, so the retried load succeeds and the empty view is
        // hidden.
        empty.performClick();
        until(() -> empty.getVisibility() == View.GONE);
        assertEquals("0:40,4,3,2,1 -1:8,7,6,5 -2:12", groups(list(tab, "newest_gift_fragment")));
    }

    @Test
    public void pullingTheTabDownReloadsTheLists() throws Exception {
        Fragment tab = GiftTestSupport.openGiftTab();
        final LatestGiftFragment newest = list(tab, "newest_gift_fragment");
        // Taking a code of gift 40 on the server lowers its remaining count from 10 to 9; only a
        // reload can show the change.
        LocalServerTestSupport.server.getStore().takeCode(40);
        PtrFrameLayout pull = (PtrFrameLayout) tab.getView().findViewById(R.id.ptr_frame);
        // as UI tests run them: without animations, which the looper here would not let end
        pull.setDurationToClose(0);
        pull.setDurationToCloseHeader(0);

        long time = SystemClock.uptimeMillis();
        // A down at y 300, ten moves of 40 px 16 ms apart, and an up at y 700: a 400 px downward
        // drag, enough for the frame to refresh.
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 200, 300, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 16, MotionEvent.ACTION_MOVE, 200, 300 + i * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 200, 700, 0));
        until(() -> texts(newest.list).startsWith("今天\n口袋妖精独家礼包淘号\n9\n300\n"));
    }

    @Test
    public void theHeaderMovesWithTheListAndTheOtherListFollows() throws Exception {
        final Fragment tab = GiftTestSupport.openGiftTab();
        final LatestGiftFragment newest = list(tab, "newest_gift_fragment");
        final LatestGiftFragment recommended = list(tab, "recommend_gift_fragment");
        tab.getView().findViewById(R.id.rb_exclusive).performClick();
        // Showing the exclusive list once makes it load, so the recommended list has rows to
        // scroll to later.
        until(() -> recommended.getAdapter().getCount() > 0);
        tab.getView().findViewById(R.id.rb_latest).performClick();
        // The header's largest offset, 46% of the screen width: on a 320 px wide screen, (int)
        // 147.2 = 147.
        int carousel = (int) (tab.getResources().getDisplayMetrics().widthPixels * 0.46);

        newest.list.scrollListBy(100);
        // Up to its own height, the header moves exactly as far as the list.
        until(() -> headerTop(tab) == -100);
        newest.list.scrollListBy(300);
        // After 400 px in all, the header stops at −carousel instead of −400, because its travel
        // is capped at its height.
        until(() -> headerTop(tab) == -carousel);
        tab.getView().findViewById(R.id.rb_exclusive).performClick();
        // Switching lists scrolls the other list to the same offset, so the header does not jump.
        until(() -> recommended.getTotalScroll() == -carousel);
        assertEquals(-carousel, headerTop(tab));
    }

    @Test
    public void theOffsetCountsEachRowAboveTheFirstShownOneByItsKind() throws Exception {
        Fragment tab = GiftTestSupport.openGiftTab();
        LatestGiftFragment newest = list(tab, "newest_gift_fragment");
        // past the header, the date rows (shorter) and gift rows of two days
        for (int i = 0; i < 6; i++) {
            newest.list.scrollListBy(150);
        }
        assertTrue(newest.list.getFirstVisiblePosition() > 7);
        // getTotalScroll has to add up the height of every row above the first visible one, each
        // by its kind, plus that row's offset, to come back to exactly −900.
        assertEquals(-900, newest.getTotalScroll());
    }

    @Test
    public void equalDaysCompareEqual() {
        // Built with null. Larger longs sort first, so the newest day leads, and equal stamps give
        // 0.
        DescendingLongComparator newestFirst = new DescendingLongComparator(null);
        assertEquals(0, newestFirst.compare(1700000000000L, 1700000000000L));
        assertTrue(newestFirst.compare(2L, 1L) < 0 && newestFirst.compare(1L, 2L) > 0);
    }
}
