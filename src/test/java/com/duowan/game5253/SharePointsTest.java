/*
 * Shares gift, game and video screens through the social panel while signed in to the local
 * server, then reads the points toast. ShareScreens builds the screens, opens the panel, answers
 * it and closes the calling screen, returning that screen's result code. endAll runs after each
 * test.
 */
package com.duowan.game5253;

import static com.duowan.social.ShareScreens.pointsToast;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.social.ShareScreens;
import com.duowan.social.SocialActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * After a successful share the caller screen gets RESULT_OK, asks the server for the share points
 * of its own share type and shows the points toast.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePointsTest {
    /**
     * Each test instance gets its own helper to hold the screens it opens.
     */
    private final ShareScreens screens = new ShareScreens();

    @After
    public void tearDown() {
        screens.endAll();
    }

    @Test
    public void sharedGiftAndGameEarnTheirPoints() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        GiftDetailActivity gift = screens.shareable(GiftDetailActivity.class, 1);
        sharedToQq(gift);
        // The toast pairs the share kind's text with the points earned, here 3 for a gift.
        assertEquals("分享礼包成功 3", pointsToast());

        GameDetailActivity game = screens.shareable(GameDetailActivity.class, 1);
        sharedToQq(game);
        assertEquals("分享游戏成功 3", pointsToast());
    }

    /**
     * A video shared from the video tab's list (type 10004) and from its detail (10003).
     */
    @Test
    public void sharedVideoEarnsArticlePoints() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        final Activity home = screens.start(com.duowan.game5253.main.MainActivity.class, null);
        // The video tab loads its list from the server, so the forward button appears only later.
        home.findViewById(R.id.tab_video).performClick();
        // Waits until a forward button is actually shown, not merely present in the view tree.
        ShareScreens.until("the video list", () -> shown(home.getWindow().getDecorView(), R.id.ll_forward) != null);
        shown(home.getWindow().getDecorView(), R.id.ll_forward).performClick();
        // The panel is opened from a list row on the home screen, so it is looked up from home.
        SocialActivity panel = screens.panel(home);
        panel.findViewById(com.duowan.social.R.id.socialize_qq).performClick();
        screens.answer(panel);
        // close returns the result the calling screen got, which is RESULT_OK after the answered
        // share.
        assertEquals(Activity.RESULT_OK, screens.close(home));
        assertEquals("分享文章成功 2", pointsToast());

        shown(home.getWindow().getDecorView(), R.id.ll_detail).performClick();
        // The detail screen is the one that home started from the row's detail area.
        sharedToQq((GameInnerBaseActivity) screens.next(home));
        assertEquals("分享文章成功 2", pointsToast());
    }

    private void sharedToQq(GameInnerBaseActivity screen) {
        SocialActivity panel = screens.openPanel(screen);
        panel.findViewById(com.duowan.social.R.id.socialize_qq).performClick();
        screens.answer(panel);
        assertEquals(Activity.RESULT_OK, screens.close(screen));
    }

    /**
     * The first view with this id that shows, in the tree under the view.
     */
    private static View shown(View view, int id) {
        // isShown also requires every ancestor to be visible, so a view in a hidden tab never
        // matches, even though the walk still descends into it.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
