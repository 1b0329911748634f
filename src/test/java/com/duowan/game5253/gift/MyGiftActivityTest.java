/*
 * Checks the my-gifts screen. After signing in and requesting codes for gifts 1 and 3 on the local
 * server, the list shows each code with a copy button, copying puts exactly that code on the
 * clipboard, and tapping the row opens GiftDetailActivity for the gift. The codes are requested
 * before the screen starts, so its first load already includes them.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGiftActivityTest {

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void listsTheUsersCodesCopiesOneAndOpensItsGift() throws Exception {
        LocalServerTestSupport.startServer();
        GiftTestSupport.signIn(50012381L);
        GiftTestSupport.requestCode(1);
        GiftTestSupport.requestCode(3);

        MyGiftActivity myGifts = GiftTestSupport.start(MyGiftActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGiftActivity.class));
        final View list = myGifts.findViewById(R.id.datakeeper);
        // Any text at all means the server answer has been bound to the list.
        until(() -> texts(list).length() > 0);
        // The row of gift 1, the one opened below, comes second.
        assertEquals("复制\n萌宠消消乐新手礼包\n礼包码：MENG-3527-WBE9\n复制\n星河战记新手礼包\n礼包码：XING-8988-RHPG\n", texts(list));
        GiftTestSupport.inRow(list, "星河战记新手礼包", R.id.my_gift_sn_button).performClick();
        // Only the code itself is copied, without the label that comes before it in the row.
        assertEquals("XING-8988-RHPG", GiftTestSupport.clipboard());
        GiftTestSupport.inRow(list, "星河战记新手礼包", R.id.my_gift_root).performClick();
        Intent gift = shadowOf(myGifts).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(1, gift.getIntExtra("id", 0));
    }
}
