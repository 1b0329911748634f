/*
 * Opens a game's gift list through GameGiftActivity.openWithName from a bare Activity, then starts
 * the intent that call recorded. It checks the titled list and that a gift row starts a screen
 * with that gift's id.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameGiftActivityTest {

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void listsTheGiftsOfTheGameAndOpensOne() throws Exception {
        LocalServerTestSupport.startServer();
        // The bare activity only records the intent from openWithName; GiftTestSupport.next builds
        // the gift screen from it.
        Activity from = Robolectric.buildActivity(Activity.class).get();
        GameGiftActivity.openWithName(from, 2, "龙城传说");
        Activity gifts = GiftTestSupport.next(from);
        final View list = gifts.findViewById(R.id.datakeeper);
        // The list shows no text until the server answers, so any text means it has loaded.
        until(() -> texts(list).length() > 0);
        // The whole window is read, so the title bar's back text and title are checked along with
        // the rows.
        assertEquals("返回\n龙城传说 礼包\n龙城传说公测独家礼包\n15\n1000\n龙城传说新手礼包\n10\n500\n龙城传说至尊礼包\n5\n200\n",
                texts(gifts.getWindow().getDecorView()));
        GiftTestSupport.clickable(list, "龙城传说新手礼包").performClick();
        assertEquals(32, shadowOf(gifts).getNextStartedActivity().getIntExtra("id", 0));
    }
}
