/*
 * Drives the my-games screen against the local server. setUp installs three packages in the shadow
 * package manager, signs in user 50012381 and books game 4 in that user's server-side subscription
 * set. It then starts the screen and waits for a booked label to render. The tests tap rows
 * through GiftTestSupport and read bookings back from the same live set held in booked, so server
 * writes are visible without another request.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.GameDetailActivity;

import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyGameActivityTest {
    private MyGameActivity myGames;
    private View list;
    /**
     * The server store's own subscription set for the signed-in user, as returned by the store;
     * bookings made through the UI are read from it.
     */
    private Set<Integer> booked;

    /**
     * Three games of the data on the phone, one of them booked already.
     */
    @Before
    public void setUp() throws Exception {
        LocalServerTestSupport.startServer();
        // Only installed packages become rows. The expected texts show the server matching these
        // three to games 1, 26 and 4.
        for (String name : new String[] {"com.example.game.xinghe", "com.example.game.koudai", "com.example.game.jisufeiche"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        GiftTestSupport.signIn(50012381L);
        booked = LocalServerTestSupport.server.getStore().user(50012381L).subscriptions;
        // Booked before the screen starts, so its first load already shows one booked row.
        booked.add(4);
        myGames = GiftTestSupport.start(MyGameActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class));
        list = myGames.findViewById(R.id.datakeeper);
        // The list fills asynchronously; a booked label in the text means the server answer has
        // been bound.
        until(() -> texts(list).contains("已预约"));
    }

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    @Test
    public void listsTheInstalledGamesBooksOneAndOpensOne() throws Exception {
        // Each row reads button label, name, type and booking count; only game 4's row carries the
        // booked label at this point.
        assertEquals("预约\n星河战记\n类型：动作射击\n18620人预约\n已预约\n极速飞车\n类型：体育竞速\n6241人预约\n"
                + "预约\n口袋妖精\n类型：卡牌棋牌\n16020人预约\n", texts(list));
        GiftTestSupport.inRow(list, "口袋妖精", R.id.mygame_item_book).performClick();
        assertEquals("预约游戏\n确定预约《口袋妖精》吗？\n确定\n取消\n", GiftTestSupport.dialogTexts());
        GiftTestSupport.clickInDialog(R.id.btn_positive);
        // The button changes only after the server accepts the booking, so the wait is on that
        // row's button text; the store set is checked for id 26 after it.
        until(() -> texts(GiftTestSupport.inRow(list, "口袋妖精", R.id.mygame_item_book)).equals("已预约\n"));
        assertEquals(true, booked.contains(26));

        GiftTestSupport.inRow(list, "星河战记", R.id.mygame_item_root).performClick();
        Intent game = shadowOf(myGames).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        // The detail intent carries the game id in the "id" extra; 0 would mean it was missing.
        assertEquals(1, game.getIntExtra("id", 0));
    }

    @Test
    public void bookAllBooksEveryGameNotBookedYet() throws Exception {
        // shareBar acts as the book-all control on this screen.
        myGames.shareBar.performClick();
        // The wait ends when no row still shows the unbooked label on a line of its own; games 1
        // and 26 must then be in the set.
        until(() -> !texts(list).contains("\n预约\n"));
        assertEquals(true, booked.contains(1) && booked.contains(26));
    }
}
