/*
 * Opens GameDetailActivity for games of the local server and checks the info card, tabs, media
 * strip, news list, gift link, subscribe and share flows, and the retry after a failed load.
 * Screens are built through build(), which records each controller in opened so that closeScreens
 * can destroy them after the test. open() also waits until the card and the grid show. until()
 * advances the main looper in 50 ms steps while background requests complete. titles() flattens a
 * view tree into its visible texts, which most assertions compare.
 */
package com.duowan.game5253.gamelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gift.GameGiftActivity;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.main.view.LoadMoreFooterView;
import com.duowan.social.SocialActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The game detail screen of 星河战记 (game 1) against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {
    /**
     * Controllers in the order build() made them, so index 0 is the first screen a test opened.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();

    /**
     * Destroys the screens a test opened, so that their fragments leave the app's EventBus.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // The lifecycle calls run in the order a real screen goes through them: pause, then
            // stop, then destroy.
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void showsTheGameItsButtonsAndSwitchesTabs() throws Exception {
        LocalServerTestSupport.startServer();
        // open() has already waited for the card and the grid, so the assertions read a loaded
        // screen.
        Activity detail = open(1);

        assertEquals("星河战记", text(detail, R.id.txt_name));
        assertEquals("类型：动作射击", text(detail, R.id.txt_info));
        assertEquals("订阅", text(detail, R.id.book_button));
        assertTrue(detail.findViewById(R.id.book_button).isEnabled());
        // The download button sits inside the detail_download_list view rather than at the top
        // level.
        assertEquals("下载", ((TextView) detail.findViewById(R.id.detail_download_list).findViewById(R.id.btn_main)).getText().toString());
        assertTrue(detail.findViewById(R.id.related_tags).isShown());

        // Switching to the news tab hides the intro's related tags behind the news list, and
        // switching back reverses it.
        detail.findViewById(R.id.news_tab_button).performClick();
        until(() -> newsList(detail) != null && newsList(detail).isShown());
        assertFalse(detail.findViewById(R.id.related_tags).isShown());
        detail.findViewById(R.id.intro_tab_button).performClick();
        until(() -> detail.findViewById(R.id.related_tags).isShown());
        assertFalse(newsList(detail).isShown());
    }

    @Test
    public void aNewIntentShowsTheOtherGame() throws Exception {
        LocalServerTestSupport.startServer();
        Activity detail = open(1);
        // The new intent goes to the same activity instance, which reloads in place for game 2.
        opened.get(0).newIntent(new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", 2));
        until(() -> "龙城传说".equals(text(detail, R.id.txt_name)));
        assertEquals("《龙城传说》是一款角色扮演手机游戏，画面精美，玩法丰富，支持离线游玩。", text(detail, R.id.intro));
    }

    @Test
    public void theIntroPlaysTheVideoAndOpensAnImageFullScreen() throws Exception {
        LocalServerTestSupport.startServer();
        Activity detail = open(1);
        // The strip holds a video row followed by three images, and the gallery below counts the
        // same three.
        ViewGroup strip = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.related_tags)).getChildAt(0);
        assertEquals(4, strip.getChildCount());
        assertEquals("《星河战记》是一款动作射击手机游戏，画面精美，玩法丰富，支持离线游玩。", text(detail, R.id.intro));
        assertEquals(View.GONE, detail.findViewById(R.id.more).getVisibility());
        assertEquals(Arrays.asList("暗影猎手", "忍者之魂", "机甲风暴", "末日求生"), titles((ViewGroup) detail.findViewById(R.id.grid)));

        strip.getChildAt(0).findViewById(R.id.video_play).performClick();
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("video/*", video.getType());
        assertEquals("http://video.example/game/1.mp4", video.getDataString());
        // beside the play label the video row opens nothing
        strip.getChildAt(0).performClick();
        // A null next intent means the click beside the label started nothing.
        assertEquals(null, shadowOf(detail).getNextStartedActivity());

        // Strip child 3 is the third image because child 0 is the video, so the gallery opens at
        // image position 2 of positions 0 to 2.
        strip.getChildAt(3).performClick();
        Intent image = shadowOf(detail).getNextStartedActivity();
        assertEquals(2, image.getIntExtra("position", -1));
        // The gallery is built from the intent the click produced, so its extras drive the pager.
        Activity gallery = build(GameViewPagerActivity.class, image);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.viewer);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void theNewsTabLoadsMoreNewsAndOpensAnArticle() throws Exception {
        LocalServerTestSupport.startServer();
        Activity detail = open(1);
        detail.findViewById(R.id.news_tab_button).performClick();
        // Waiting for the video header makes sure both the news section and the video section have
        // loaded.
        until(() -> newsList(detail) != null && titles(newsList(detail)).contains("相关视频"));
        List<String> titles = titles(newsList(detail));
        // Index 0 is the news header and index 11 the load-more text, so indices 1 to 10 hold the
        // first page of news texts; the video section starts at 12.
        assertEquals(17, titles.size());
        assertEquals("相关资讯", titles.get(0));
        assertEquals("点击加载更多", titles.get(11));
        assertEquals("相关视频", titles.get(12));
        assertEquals("星河战记官方宣传视频", titles.get(13));

        // The footer click loads more news, which pushes the video header from index 12 to 15 and
        // the total to 20.
        footer(newsList(detail)).performClick();
        until(() -> titles(newsList(detail)).size() == 20);
        titles = titles(newsList(detail));
        assertEquals("星河战记玩家自制关卡精选", titles.get(14));
        assertEquals("相关视频", titles.get(15));

        // Child 2 of the list opens its article in WebActivity with the article's URL.
        newsList(detail).getChildAt(2).performClick();
        Intent article = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("http://m.5253.com/article/2001", article.getStringExtra("url"));
    }

    @Test
    public void theGiftsButtonOpensTheGamesGifts() throws Exception {
        LocalServerTestSupport.startServer();
        Activity detail = open(1);
        detail.findViewById(R.id.btn_game).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameGiftActivity.class.getName(), started.getComponent().getClassName());
        // Building the started intent shows the gift screen with the title and gift list for game
        // 1.
        Activity gifts = build(GameGiftActivity.class, started);

        assertEquals("星河战记 礼包", text(gifts, R.id.text_titlebar_title));
        until(() -> titles((ViewGroup) gifts.findViewById(R.id.list)).contains("星河战记新手礼包"));
    }

    @Test
    public void subscribingLogsInWhenTheServerAsksForIt() throws Exception {
        LocalServerTestSupport.startServer();
        Activity detail = open(1);
        // No one is logged in, so the subscribe request fails and the same dialog is reused to ask
        // for a login.
        detail.findViewById(R.id.book_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("订阅游戏，第一时间获取礼包", text(dialog, R.id.tv_title));
        dialog.findViewById(R.id.btn_positive).performClick();
        until(() -> "登录已失效".equals(text(dialog, R.id.tv_title)));
        assertTrue(dialog.isShowing());
        assertEquals("请重新登录后订阅《星河战记》", text(dialog, R.id.tv_message));

        // The second positive click starts LoginActivity for a result instead of closing the
        // dialog.
        dialog.findViewById(R.id.btn_positive).performClick();
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The session is set before the result arrives, so the subscribe that follows RESULT_OK
        // succeeds.
        LocalServerTestSupport.login(50012381L);
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        until(() -> "已订阅".equals(text(detail, R.id.book_button)));
        assertFalse(detail.findViewById(R.id.book_button).isEnabled());
        // The first text of the latest toast confirms the booking.
        assertEquals("预约成功，有新礼包时会通知您", toastTexts().get(0));
    }

    @Test
    public void sharingTheGameEarnsItsPoints() throws Exception {
        LocalServerTestSupport.startServer();
        // This user is logged in before the screen opens, so the share can earn points.
        LocalServerTestSupport.login(50026745L);
        Activity detail = open(1);
        detail.findViewById(R.id.share_inner_titlebar).performClick();
        ShadowActivity.IntentForResult share = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(SocialActivity.class.getName(), share.intent.getComponent().getClassName());
        assertEquals("星河战记", share.intent.getStringExtra("com.duowan.social.args.share_tile"));

        // SocialActivity answers a done share with its own intent
        shadowOf(detail).receiveResult(share.intent, Activity.RESULT_OK, share.intent);
        until(() -> ShadowToast.getLatestToast() != null);
        // The toast shows the success text and the points earned, 3.
        assertEquals(Arrays.asList("分享游戏成功", "3"), toastTexts());
    }

    @Test
    public void aFailedLoadOffersARetry() throws Exception {
        // startServer() returns the server, which is stopped at once so that the first load fails.
        LocalServerTestSupport.startServer().stop();
        // build() is used instead of open(), because open() would wait for a card that a failed
        // load never shows.
        Activity detail = build(GameDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", 1));
        final View empty = detail.findViewById(R.id.empty_container);
        // The empty container's only visible text is the retry prompt.
        until(() -> titles(empty).equals(Arrays.asList("点击重试")));
        assertFalse(detail.findViewById(R.id.card_body).isShown());

        // With the server back, a click on the empty container reloads the screen and shows the
        // card.
        LocalServerTestSupport.startServer();
        empty.performClick();
        until(() -> detail.findViewById(R.id.card_body).isShown());
        assertEquals("星河战记", text(detail, R.id.txt_name));
    }

    /**
     * The detail screen as GameDetailActivity.start opens it, once the game is shown.
     */
    private Activity open(int gameId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameDetailActivity.class).putExtra("id", gameId);
        final Activity detail = build(GameDetailActivity.class, intent);
        // Both conditions must hold: the card is visible and the grid has at least one child.
        until(() -> detail.findViewById(R.id.card_body).isShown()
                && ((ViewGroup) detail.findViewById(R.id.grid)).getChildCount() > 0);
        return detail;
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume before it is returned.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        // Kept so that closeScreens can tear the screen down after the test.
        opened.add(screen);
        return screen.get();
    }

    /**
     * Runs the main looper until the condition holds (10 s at most).
     */
    private static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                // Fails the test once 10 seconds of real time pass without the condition holding.
                throw new AssertionError("timed out");
            }
            // Advancing the looper clock by 50 ms runs due and delayed messages, and the short
            // sleep gives background threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        }
    }

    private static ListView newsList(Activity detail) {
        // Null until the news tab has put a list into tab_content, which is why callers check for
        // null first.
        return (ListView) detail.findViewById(R.id.tab_content).findViewById(R.id.list);
    }

    private static View footer(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // The footer is found by type because its position depends on how many rows are laid
            // out.
            if (list.getChildAt(i) instanceof LoadMoreFooterView) {
                return list.getChildAt(i);
            }
        }
        // Only laid-out children are searched, so a footer that is off screen is not found.
        throw new AssertionError("no load-more footer");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * The texts of the shown TextViews under a view that have any, in order.
     */
    private static List<String> titles(View view) {
        List<String> texts = new ArrayList<String>();
        // A TextView, Buttons included, is a leaf whose own text counts when it is visible and
        // non-empty; GONE or INVISIBLE views add nothing, and neither does anything under them.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            // Children are visited in order, so the texts come back depth-first in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(titles(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static List<String> toastTexts() {
        // Reads the latest toast's view, which holds its message texts.
        return titles(ShadowToast.getLatestToast().getView());
    }
}
