/*
 * Checks the booking gift screen's two tabs against the local server: the signed-in user's
 * bookings and the rank of the most booked games. For bookings it checks the new-gift counts,
 * opening a game's gifts, and unbooking by a long press. setUp starts the server, and open
 * launches the activity through GiftTestSupport, which records it so tearDown can close it and
 * sign out.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gift.fragment.BookingGiftFragment;
import com.duowan.game5253.gift.fragment.BookingRankFragment;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BookingGiftActivityTest {
    /**
     * Set by open; tests read the activities it started from here.
     */
    private BookingGiftActivity bookings;

    @Before
    public void setUp() throws Exception {
        LocalServerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    /**
     * Opens the screen; returns its tab's page.
     */
    private View open(Class<?> tab) {
        // The plain launch intent; the screen shows its tabs in the fragment with id datakeeper.
        bookings = GiftTestSupport.start(BookingGiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), BookingGiftActivity.class));
        Fragment tabs = bookings.getSupportFragmentManager().findFragmentById(R.id.datakeeper);
        // Pages are matched by type among the tab fragment's children; null comes back when no
        // page of that type is attached.
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    @Test
    public void myBookingsShowNewGiftsOpenAGamesGiftsAndUnbookByALongPress() throws Exception {
        GiftTestSupport.signIn(50012381L);
        // The store's subscription set is changed in place, so ids added before open count as
        // booked, and the later check after unbooking reads the same set.
        Set<Integer> booked = LocalServerTestSupport.server.getStore().user(50012381L).subscriptions;
        booked.add(1);
        booked.add(6);
        final View screen = open(BookingGiftFragment.class);
        until(() -> texts(screen).contains("星河战记"));
        // the latest booked first, each with its count of gifts not had yet
        assertEquals("1\n仙剑奇缘\n类型：角色扮演\n21481人预约\n2\n星河战记\n类型：动作射击\n18621人预约\n", texts(screen));

        // The click is on the row's root view, found by the game name the row shows.
        GiftTestSupport.inRow(screen, "星河战记", R.id.booking_item_root).performClick();
        Intent gifts = shadowOf(bookings).getNextStartedActivity();
        assertEquals(GameGiftActivity.class.getName(), gifts.getComponent().getClassName());
        assertEquals(1, gifts.getIntExtra("id", 0));
        assertEquals("星河战记", gifts.getStringExtra("name"));
        // After the click the row no longer shows its count, so opening a game's gifts must clear
        // that count.
        assertEquals("1\n仙剑奇缘\n类型：角色扮演\n21481人预约\n星河战记\n类型：动作射击\n18621人预约\n", texts(screen));

        GiftTestSupport.inRow(screen, "仙剑奇缘", R.id.booking_item_root).performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The long press shows a list dialog whose first item is the unbook option; choosing it
        // must drop the row and remove game 6 from the store's set.
        assertEquals("取消预约", shadowOf(menu).getItems()[0]);
        shadowOf(menu).clickOnItem(0);
        until(() -> !texts(screen).contains("仙剑奇缘"));
        assertFalse(booked.contains(6));
    }

    @Test
    public void theRankListsTheMostBookedGamesAndOpensOne() throws Exception {
        final View screen = open(BookingRankFragment.class);
        // The rank tab is clicked after open so that its list loads; waiting for a name avoids
        // reading the still-empty list.
        bookings.findViewById(R.id.game_main_fragment_top_tab_booking_rank).performClick();
        until(() -> texts(screen).contains("仙剑奇缘"));
        assertEquals("1\n仙剑奇缘\n类型：角色扮演\n21480人预约\n2\n暗影猎手\n类型：动作射击\n19870人预约\n"
                + "3\n星河战记\n类型：动作射击\n18620人预约\n4\n魔法学院\n类型：角色扮演\n17340人预约\n", texts(screen));
        GiftTestSupport.inRow(screen, "暗影猎手", R.id.gift_rank_item_root).performClick();
        Intent game = shadowOf(bookings).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        // A rank row opens the game's detail, not its gifts, with the game id as "id".
        assertEquals(20, game.getIntExtra("id", 0));
    }
}
