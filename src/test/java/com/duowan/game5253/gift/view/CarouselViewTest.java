/*
 * Opens the gift tab and checks its carousel, which has four items. The first page is a gift and
 * opens GiftDetailActivity with gift id 4; the second is a web page and opens WebActivity with
 * that page's URL in the "url" extra.
 */
package com.duowan.game5253.gift.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.game5253.gift.GiftTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarouselViewTest {

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void aGiftItemOpensTheGiftAndAPageItemItsWebPage() throws Exception {
        LocalServerTestSupport.startServer();
        Fragment tab = GiftTestSupport.openGiftTab();
        ViewPager carousel = (ViewPager) tab.getView().findViewById(R.id.carousel_pager);
        // Four items come from the server's carousel data.
        assertEquals(4, carousel.getAdapter().getCount());

        carousel.getChildAt(0).performClick();
        // getNextStartedActivity takes the intent off the queue, so the next call sees only the
        // second click's intent.
        Intent gift = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(4, gift.getIntExtra("id", 0));
        carousel.getChildAt(1).performClick();
        Intent page = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://app.5253.com/web/topic/newgame.html", page.getStringExtra("url"));
    }
}
