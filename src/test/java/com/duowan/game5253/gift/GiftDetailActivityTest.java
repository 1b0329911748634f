/*
 * Exercises the gift detail screen end to end against the local server. It covers showing a gift
 * and its game's other gifts, platform tags, the web content tab and sharing, retrying a failed
 * load, replacing the gift by a new intent, and each answer to a receive or book request. open
 * starts the activity with a gift id and waits until either the bottom bar or the empty view shows
 * text. receive drives the receive button through the optional points confirmation to the final
 * dialog or toast. Server state is changed through the store or GiftTestSupport.changeData, and
 * tearDown closes every started screen and signs out.
 */
package com.duowan.game5253.gift;

import static com.duowan.game5253.gift.GiftTestSupport.clickInDialog;
import static com.duowan.game5253.gift.GiftTestSupport.dialog;
import static com.duowan.game5253.gift.GiftTestSupport.dialogTexts;
import static com.duowan.game5253.gift.GiftTestSupport.start;
import static com.duowan.game5253.gift.GiftTestSupport.texts;
import static com.duowan.game5253.gift.GiftTestSupport.toast;
import static com.duowan.game5253.gift.GiftTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gift.view.GiftDetailView;
import com.duowan.game5253.login.LoginActivity;
import com.duowan.game5253.result.GiftInfoResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import localserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class GiftDetailActivityTest {
    /**
     * The user id that every signed-in test uses; its store record is where points and
     * subscriptions are set and checked.
     */
    private static final long XIAOYU = 50012381L;

    @Before
    public void setUp() throws Exception {
        LocalServerTestSupport.startServer();
    }

    @After
    public void tearDown() {
        GiftTestSupport.closeAll();
    }

    /**
     * Opens a gift's detail as GiftDetailActivity.openDetail does and waits for its answer.
     */
    static GiftDetailActivity open(int giftId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailActivity.class).putExtra("id", giftId);
        final GiftDetailActivity detail = start(GiftDetailActivity.class, intent);
        // The bar fills after a successful load and the empty view after a failed one, so the wait
        // ends either way and callers tell which by reading them.
        until(() -> bar(detail).length() > 0 || texts(detail.findViewById(R.id.emptyview)).length() > 0);
        return detail;
    }

    static String bar(GiftDetailActivity detail) {
        // For example "领取礼包\n预约\n" when the receive and book buttons are shown.
        return texts(detail.findViewById(R.id.giftbottombar));
    }

    /**
     * Clicks the receive button, confirms the points when asked, and returns what the screen
     * answers: the dialog's texts, else the toast.
     */
    static String receive(GiftDetailActivity detail) throws Exception {
        // The answer is noticed only as a change from what was on screen before the click, so it
        // must differ from the earlier dialog and toast. toast() may be null, which the
        // concatenation turns into text.
        final String before = dialogTexts() + toast();
        detail.findViewById(R.id.btn_receive).performClick();
        until(() -> !before.equals(dialogTexts() + toast()));
        // A points gift first asks for confirmation; once it is confirmed, the wait ends when a
        // new dialog shows or the toast changes.
        if (dialogTexts().contains("积分领取《")) {
            final String toast = toast();
            clickInDialog(R.id.btn_positive);
            until(() -> dialog() != null || toast() != null && !toast().equals(toast));
        }
        // A dialog on screen wins over a toast.
        return dialog() != null ? dialogTexts() : toast();
    }

    private static String day(String pattern, int days, int hour, int minute) {
        // Today plus the given number of days, at the given hour and minute in the default zone.
        // For example day("yyyy-MM-dd", 30, 23, 59) gives the date 30 days from now, matching
        // texts that depend on the current day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return new SimpleDateFormat(pattern).format(calendar.getTime());
    }

    @Test
    public void showsTheGiftAndTheOtherGiftsOfItsGame() throws Exception {
        final GiftDetailActivity detail = open(1);

        assertEquals("星河战记新手礼包\n12\n500\n有效期至：" + day("yyyy-MM-dd", 30, 23, 59) + "\n",
                texts(detail.findViewById(R.id.giftdetailview)));
        // An open gift that is not yet received or booked shows both buttons in their first state.
        assertEquals("领取礼包\n预约\n", bar(detail));
        // Clicking the gift's header opens its game's detail, here game 1.
        detail.findViewById(R.id.giftdetailview).performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getIntExtra("id", 0));
        detail.findViewById(R.id.game_main_fragment_top_tab_relative_gift).performClick();
        // The related-gifts tab loads its own list, so its text is awaited before clicking a gift
        // in it.
        until(() -> texts(detail.findViewById(R.id.datakeeper)).contains("星河战记至尊礼包\n6\n200\n"));
        GiftTestSupport.clickable(detail.findViewById(R.id.datakeeper), "星河战记至尊礼包").performClick();
        assertEquals(31, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void thePlatformTagsAllowSpacesAfterCommasAndNoPlatform() throws Exception {
        // Platform "1, 2" has a space after the comma and must still give two tags.
        GiftTestSupport.changeData("gift", 10, "platform", "1, 2");
        GiftDetailActivity detail = open(10);
        ViewGroup tags = (ViewGroup) detail.findViewById(R.id.tag_container);
        assertEquals(2, tags.getChildCount());

        // With an empty platform, calling setUpData again must remove the earlier tags and add
        // none.
        detail.gift.platform = "";
        ((GiftDetailView) detail.findViewById(R.id.giftdetailview)).setUpData(detail.gift);
        assertEquals(0, tags.getChildCount());
    }

    /**
     * Depth-first search for the first WebView under the view; null when there is none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theContentTabShowsTheGiftPageAndGivesItsTextToTheShare() throws Exception {
        GiftDetailActivity detail = open(1);
        WebView page = webView(detail.findViewById(R.id.datakeeper));
        ShadowWebView shadow = shadowOf(page);
        // The content tab loads the gift's web page for this id.
        assertEquals("https://app.giftcenter.example/web/gift.action?id=1", shadow.getLastLoadedUrl());
        // The page stays hidden until it has finished loading.
        assertEquals(View.GONE, page.getVisibility());

        // The shadow WebView loads nothing, so the client's callbacks are called by hand.
        // onPageFinished must show the page and load a javascript URL that passes the page's
        // source back.
        shadow.getWebViewClient().onPageStarted(page, shadow.getLastLoadedUrl(), null);
        shadow.getWebViewClient().onPageFinished(page, shadow.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:window.web_interface.showSource("));
        // what that script hands back: the page's HTML
        Object pageInterface = shadow.getJavascriptInterface("web_interface");
        // Called by reflection, as the page's script would call it through the bridge;
        // setAccessible allows the call even if the interface's class is not public.
        java.lang.reflect.Method showSource = pageInterface.getClass().getMethod("showSource", String.class);
        showSource.setAccessible(true);
        showSource.invoke(pageInterface,
                "<div class=\"gifts_detail\"><p class=\"content\">礼包内容：金币x10000、能量块x20</p></div>");
        // Idling the main looper lets any work the interface posted reach the screen before the
        // share is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        detail.shareBar.performClick();
        Intent share = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The share content is the text of the page's content paragraph, and the title is the gift
        // name with a fixed suffix.
        assertEquals("礼包内容：金币x10000、能量块x20", share.getStringExtra("com.duowan.social.args.share_content"));
        assertEquals("星河战记新手礼包_5253礼包APP免费领取", share.getStringExtra("com.duowan.social.args.share_tile"));

        // A load error hides the page, and the retry view must load the same URL again.
        shadow.getWebViewClient().onReceivedError(page, -2, "offline", "https://app.giftcenter.example/web/gift.action?id=1");
        assertEquals(View.GONE, page.getVisibility());
        GiftTestSupport.clickable(detail.findViewById(R.id.datakeeper), "点击重试").performClick();
        assertEquals("https://app.giftcenter.example/web/gift.action?id=1", shadow.getLastLoadedUrl());
    }

    @Test
    public void aPageOfRelatedGiftsLeavesTheDetailAsItWas() throws Exception {
        GiftDetailActivity detail = open(1);
        String shown = texts(detail.findViewById(R.id.giftdetailview));
        // The new name means that any reload of the detail would change its text.
        GiftTestSupport.changeData("gift", 1, "name", "星河战记新手礼包二期");
        LocalServerTestSupport.Events<GiftInfoResult> answers = new LocalServerTestSupport.Events<GiftInfoResult>(GiftInfoResult.class);
        // the related gifts' load more
        GiftApi.getGiftInfo(1, 1);
        // Events collects GiftInfoResult answers from the bus. The detail receives this answer
        // too, so text left unchanged means it ignores related-gift page answers. Unregistering
        // keeps later answers out of this collector.
        answers.await();
        answers.unregister();
        assertEquals(shown, texts(detail.findViewById(R.id.giftdetailview)));
    }

    @Test
    public void aFailedLoadIsRetriedByAClick() throws Exception {
        // With the server stopped the first load fails, so open returns once the empty view shows
        // its retry text.
        LocalServerTestSupport.server.stop();
        final GiftDetailActivity detail = open(2);
        assertEquals("点击重试\n", texts(detail.findViewById(R.id.emptyview)));

        LocalServerTestSupport.startServer();
        // The retry click loads again, and on success the empty view must be hidden.
        detail.findViewById(R.id.emptyview).performClick();
        until(() -> bar(detail).length() > 0);
        assertEquals(View.GONE, detail.findViewById(R.id.emptyview).getVisibility());
        assertTrue(texts(detail.findViewById(R.id.giftdetailview)).startsWith("龙城传说公测独家礼包\n"));
    }

    @Test
    public void aNewGiftOpenedOverTheDetailReplacesIt() throws Exception {
        LocalServerTestSupport.server.stop();
        final GiftDetailActivity detail = open(1);
        // The new intent arrives while the failed load's retry view is showing, so the retry must
        // load gift 3 and not gift 1.
        detail.onNewIntent(new Intent(detail, GiftDetailActivity.class).putExtra("id", 3));
        LocalServerTestSupport.startServer();
        detail.findViewById(R.id.emptyview).performClick();

        until(() -> bar(detail).length() > 0);
        assertTrue(texts(detail.findViewById(R.id.giftdetailview)).startsWith("萌宠消消乐新手礼包\n"));
    }

    @Test
    public void aFreeCodeAfterSigningInIsShownCopiedAndItsGameBooked() throws Exception {
        final GiftDetailActivity detail = open(1);
        // When nobody is signed in, receive answers with a login dialog.
        assertEquals("请先登录\n登录\n取消\n", receive(detail));
        clickInDialog(R.id.btn_positive);
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());

        GiftTestSupport.signIn(XIAOYU);
        // Returning RESULT_OK from login must make the screen repeat the receive by itself, ending
        // in the code dialog.
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        until(() -> dialogTexts().startsWith("领取成功\nXING-8988-RHPG\n"));
        // A free gift's success dialog leaves out the line about points being deducted.
        assertFalse(dialogTexts().contains("本次领取已扣除相应积分"));
        clickInDialog(R.id.btn_copy);
        assertEquals("XING-8988-RHPG", GiftTestSupport.clipboard());
        // Copying also closes the dialog.
        assertNull(dialog());
        until(() -> bar(detail).equals("已领取\n已预约\n"));
        // Receiving also books the gift's game, so game 1 must now be in the user's subscriptions.
        assertTrue(LocalServerTestSupport.server.getStore().user(XIAOYU).subscriptions.contains(1));
    }

    @Test
    public void aCodeForPointsIsConfirmedCostsThePointsAndCanStartTheGame() throws Exception {
        // Registers a launcher activity for the game's package so that the success dialog can
        // offer to start the game and do it.
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.example.game.jisufeiche";
        game.activityInfo.name = "com.example.game.jisufeiche.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.activityInfo.packageName), game);
        GiftTestSupport.signIn(XIAOYU);
        Store.User user = LocalServerTestSupport.server.getStore().user(XIAOYU);
        // 50 points against a 20-point gift must leave 30 after receiving.
        user.points = 50;
        GiftDetailActivity detail = open(4);
        assertEquals("20积分领取\n预约\n", bar(detail));

        // The button is clicked directly, not through receive, so that the confirmation text
        // itself can be checked.
        detail.findViewById(R.id.btn_receive).performClick();
        assertEquals("确定花20积分领取《极速飞车至尊礼包》吗？\n确定\n以后再说\n", dialogTexts());
        clickInDialog(R.id.btn_positive);
        until(() -> dialogTexts().startsWith("领取成功\nJISU-2953-XHEZ\n"));
        assertTrue(dialogTexts().contains("本次领取已扣除相应积分"));
        assertEquals(30, user.points);
        assertTrue(dialogTexts().endsWith("复制\n启动极速飞车\n"));
        clickInDialog(R.id.btn_start_game);
        // The game is started through the application, so the application's shadow records the
        // intent.
        assertEquals("com.example.game.jisufeiche", shadowOf(detail.getApplication()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void eachAnswerThatGivesNoCodeIsShown() throws Exception {
        GiftTestSupport.signIn(XIAOYU);
        // 10 points short
        LocalServerTestSupport.server.getStore().user(XIAOYU).points = 0;
        GiftDetailActivity detail = open(8);
        // Too few points: the dialog's positive button leads to a web page about earning points.
        assertEquals("积分不足\n领取这个礼包的积分不够，去看看怎么赚积分吧\n去看看\n算了\n", receive(detail));
        clickInDialog(R.id.btn_positive);
        assertEquals(WebActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // a code already had
        GiftTestSupport.requestCode(3);
        // requestCode already took gift 3's code, so the bar shows it as received and receive
        // returns the same code.
        detail = open(3);
        assertEquals("已领取\n预约\n", bar(detail));
        assertEquals("你已领取过这个礼包\nMENG-3527-WBE9\n复制\n", receive(detail));
        clickInDialog(R.id.btn_copy);

        // the last code taken by someone else meanwhile
        detail = open(7);
        // The last code is taken after the detail has loaded, so the bar still offers receiving
        // until the answer arrives; then it must show the gift as finished and disable the button.
        LocalServerTestSupport.server.getStore().takeCode(7);
        assertEquals("领取礼包活动已结束", receive(detail));
        assertEquals("已领完\n预约\n", bar(detail));
        assertFalse(detail.findViewById(R.id.btn_receive).isEnabled());

        // tao-hao not begun, then begun
        detail = open(15);
        assertEquals("等待淘号\n预约\n", bar(detail));
        // The first answer names the moment taking codes begins, tomorrow at 20:00. Changing
        // taoTime to "-1 20:00" moves that moment into the past, so the next click opens
        // TaoHaoActivity.
        assertEquals("礼包已领完，" + day("yyyy-MM-dd HH:mm", 1, 20, 0) + "开始淘号\n知道了\n", receive(detail));
        clickInDialog(R.id.btn_positive);
        GiftTestSupport.changeData("gift", 15, "taoTime", "-1 20:00");
        detail.findViewById(R.id.btn_receive).performClick();
        // TaoHaoActivity starts only after an answer arrives, hence the wait.
        Activity taoHao = GiftTestSupport.nextWhenStarted(detail);
        assertEquals(TaoHaoActivity.class, taoHao.getClass());
        assertEquals("淘号\n预约\n", bar(detail));

        // too many requests in a minute: asked to try again
        for (int i = 0; i < 10; i++) {
            // Ten requests from this user in a row must make the next request answer with a demand
            // for verification.
            GiftTestSupport.requestCode(9);
        }
        detail = open(2);
        assertEquals("领取需要验证，请再试一次\n知道了\n取消\n", receive(detail));
        clickInDialog(R.id.btn_positive);
        // After the positive button a dialog must be on screen again.
        until(() -> dialog() != null);
    }

    @Test
    public void aFinishedBatchOffersAReminderForTheNextOne() throws Exception {
        GiftTestSupport.signIn(XIAOYU);
        GiftDetailActivity detail = open(13);
        assertEquals("温馨提示\n这一批礼包已领完，下一批在" + day("yyyy-MM-dd HH:mm", 1, 12, 0) + "发放，要设置提醒吗？\n确定\n以后再说\n",
                receive(detail));
        clickInDialog(R.id.btn_positive);

        // Accepting the reminder shows a toast and schedules an alarm.
        assertEquals("设置提醒成功", toast());
        AlarmManager alarms = (AlarmManager) detail.getSystemService(Context.ALARM_SERVICE);
        Calendar batch = Calendar.getInstance();
        batch.add(Calendar.DAY_OF_MONTH, 1);
        batch.set(Calendar.HOUR_OF_DAY, 12);
        batch.set(Calendar.MINUTE, 0);
        // The alarm must fire tomorrow at 12:00:00.000 local time; seconds and milliseconds are
        // zeroed because the times are compared to the millisecond.
        batch.set(Calendar.SECOND, 0);
        batch.set(Calendar.MILLISECOND, 0);
        ShadowAlarmManager.ScheduledAlarm scheduled = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(batch.getTimeInMillis(), scheduled.triggerAtTime);
        // The alarm's PendingIntent carries the intent whose extras hold the reminder title.
        Intent alarm = shadowOf(scheduled.operation).getSavedIntent();
        assertEquals("《机甲风暴限量礼包》可以领取了", alarm.getStringExtra("alarm_title"));
    }

    @Test
    public void bookingTheGameSignsInFirstWhenTheServerAsks() throws Exception {
        // Nobody is signed in; booking gift 6's game must in the end add id 5 to the
        // subscriptions.
        final GiftDetailActivity detail = open(6);
        detail.findViewById(R.id.btn_book).performClick();
        assertEquals("温馨提示\n预约《三国志·群雄》后，有新礼包会第一时间通知你\n确定\n以后再说\n", dialogTexts());
        clickInDialog(R.id.btn_positive);
        // Confirming the booking while signed out must bring the expired-login dialog.
        until(() -> dialogTexts().equals("登录已过期，请重新登录\n登录\n取消\n"));
        clickInDialog(R.id.btn_positive);
        ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
        // The login is started for result with request code 1.
        assertEquals(1, login.requestCode);

        GiftTestSupport.signIn(XIAOYU);
        shadowOf(detail).receiveResult(login.intent, Activity.RESULT_OK, null);
        // After the login result the booking must complete by itself, with no further click.
        until(() -> bar(detail).equals("领取礼包\n已预约\n"));
        assertEquals("预约成功，有新礼包时会通知您", toast());
        assertTrue(LocalServerTestSupport.server.getStore().user(XIAOYU).subscriptions.contains(5));
    }
}
