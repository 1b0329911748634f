/*
 * Checks that the message list opened from the me tab shows each message in an unread colour and
 * opens the gift detail or web page that the message points to. It also checks that a message
 * shows in the read colour when the list is opened again. open() clicks the messages row on the
 * home screen, takes the screen that click started, and waits until the list shows the gift
 * message, so every check runs on a loaded list.
 */
package com.duowan.game5253.main;

import static com.duowan.game5253.LocalServerTestSupport.next;
import static com.duowan.game5253.ScreenChecks.until;
import static com.duowan.game5253.ScreenChecks.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gift.GiftDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private static final String GIFT_MESSAGE = "您预约的游戏开服了，专属礼包已备好";
    private static final String WEB_MESSAGE = "服务器维护公告";

    @Test
    public void messagesComeUnreadThenReadAndOpenTheirGiftOrPage() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tab_me).performClick();
        // Lets the me tab's page load before its messages row is clicked.
        LocalServerTestSupport.idle(100);

        Activity messages = open(home);
        TextView giftRow = withText(messages.findViewById(R.id.list), GIFT_MESSAGE);
        assertEquals(0xFFFF8800, giftRow.getCurrentTextColor());
        ((View) giftRow.getParent().getParent()).performClick();
        Intent started = shadowOf(messages).getNextStartedActivity();
        assertEquals(GiftDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(40, started.getIntExtra("id", 0));
        ((View) withText(messages.findViewById(R.id.list), WEB_MESSAGE).getParent().getParent()).performClick();
        started = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://app.5253.com/web/notice.action?id=13", started.getStringExtra("url"));

        // Opening the list a second time from the same home screen shows whether the earlier click
        // marked the gift message as read.
        Activity again = open(home);
        assertEquals(0xFF999999, withText(again.findViewById(R.id.list), GIFT_MESSAGE).getCurrentTextColor());
    }

    private static Activity open(Activity home) throws Exception {
        home.findViewById(R.id.me_messages).performClick();
        final Activity messages = next(home);
        final ListView list = (ListView) messages.findViewById(R.id.list);
        until(() -> list.isShown() && withText(list, GIFT_MESSAGE) != null);
        return messages;
    }
}
