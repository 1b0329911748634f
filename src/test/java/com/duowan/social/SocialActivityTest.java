package com.duowan.social;

import static com.duowan.social.ShareScreens.startedForResult;
import static com.duowan.social.ShareScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.duowan.game5253.LocalServerTestSupport;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.social.weibo.WeiboTokenStore;
import com.sina.weibo.sdk.api.share.WeiboShareAPIImpl;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXApiImpl;
import com.tencent.tauth.Tencent;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EntityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share jobs: the share bar opens the panel, each target hands the share to its app (the
 * stand-ins in stubs/ play WeChat, QQ and Weibo) and the app's answer ends the panel with a toast
 * and a result for the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialActivityTest {
    /**
     * The title expected for gift 1 as the local server gives it; the bare-caller tests pass the
     * same text themselves.
     */
    private static final String TITLE = "星河战记新手礼包_5253礼包APP免费领取";
    /**
     * The link shared for gift 1; the "more" text ends with it after one space.
     */
    private static final String URL = "http://app.gamesite.example/web/gift/share.action?giftId=1";

    private final ShareScreens screens = new ShareScreens();

    @After
    public void tearDown() {
        screens.endAll();
    }

    @Test
    public void giftSharedToWechatChatAndMoments() throws Exception {
        // The gift screen loads item 1 from this server before its share bar shows.
        LocalServerTestSupport.startServer();
        GiftDetailActivity gift = screens.shareable(GiftDetailActivity.class, 1);
        SocialActivity panel = screens.openPanel(gift);
        assertEquals("分享到", ((TextView) panel.findViewById(R.id.social_title)).getText().toString());

        panel.findViewById(R.id.socialize_wechat).performClick();
        screens.next(panel);
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXApiImpl.lastRequest;
        // Scene 0 is a chat share; the moments button below sends scene 1.
        assertEquals(0, req.scene);
        assertEquals(TITLE, req.message.title);
        assertEquals(URL, req.message.mediaObject.webpageUrl);
        assertEquals("分享成功", toast());
        // close checks that the panel finished and returns the code the gift screen receives.
        assertEquals(Activity.RESULT_OK, screens.close(gift));

        // A fresh panel each time, because close destroyed the previous one.
        panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_wxcircle).performClick();
        screens.next(panel);
        req = (SendMessageToWX.Req) WXApiImpl.lastRequest;
        assertEquals(1, req.scene);
        assertEquals(TITLE, req.message.title);
        assertEquals("分享成功", toast());
        assertEquals(Activity.RESULT_OK, screens.close(gift));
    }

    @Test
    public void giftSharedToQqAndQzone() throws Exception {
        LocalServerTestSupport.startServer();
        GiftDetailActivity gift = screens.shareable(GiftDetailActivity.class, 1);
        SocialActivity panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_qq).performClick();
        screens.answer(panel);
        assertEquals(10103, Tencent.lastRequestCode);
        assertEquals(TITLE, Tencent.lastParams.getString("title"));
        assertEquals(URL, Tencent.lastParams.getString("targetUrl"));
        assertEquals("分享成功", toast());
        assertEquals(Activity.RESULT_OK, screens.close(gift));

        panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_qzone).performClick();
        screens.answer(panel);
        assertEquals(10104, Tencent.lastRequestCode);
        assertEquals(TITLE, Tencent.lastParams.getString("title"));
        assertEquals("分享成功", toast());
        assertEquals(Activity.RESULT_OK, screens.close(gift));
    }

    /**
     * Without a stored token Weibo signs the user in first; the token is kept, so the next share
     * goes straight to Weibo.
     */
    @Test
    public void giftSharedToWeiboAfterSignIn() throws Exception {
        LocalServerTestSupport.startServer();
        GiftDetailActivity gift = screens.shareable(GiftDetailActivity.class, 1);
        SocialActivity panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_sina).performClick();
        // With no stored token the click starts the sign-in screen for a result; answering it
        // stores the token.
        screens.answer(panel);
        assertEquals("授权成功", toast());
        assertTrue(WeiboTokenStore.readToken(panel).isSessionValid());

        // After sign-in the panel starts the Weibo share, which next delivers.
        screens.next(panel);
        String text = WeiboShareAPIImpl.lastRequest.multiMessage.textObject.text;
        // The text is the title, "...", a short link and the tag; the link's code varies, so it is
        // matched by pattern.
        assertTrue(text, text.matches(TITLE + "\\.\\.\\. http://t\\.cn/\\w+ 分享自@5253游戏礼包"));
        assertEquals("分享成功", toast());
        assertEquals(Activity.RESULT_OK, screens.close(gift));

        // Cleared so the check below proves that a new request arrived.
        WeiboShareAPIImpl.lastRequest = null;
        panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_sina).performClick();
        // No answer step this time: the stored token lets the click go straight to the share.
        screens.next(panel);
        assertEquals(TITLE, WeiboShareAPIImpl.lastRequest.multiMessage.textObject.title);
        assertEquals(Activity.RESULT_OK, screens.close(gift));
    }

    /**
     * A caller that asks for the SMS button (social_more_type 1) gets it in place of "more".
     */
    @Test
    public void giftSharedBySmsAndMore() throws Exception {
        LocalServerTestSupport.startServer();
        GiftDetailActivity gift = screens.shareable(GiftDetailActivity.class, 1);
        gift.shareBar.performClick();
        // The bar is clicked by hand so the start can be taken and copied with the extra added
        // before the panel is built.
        Intent share = shadowOf(gift).getNextStartedActivityForResult().intent;
        SocialActivity panel = screens.panel(new Intent(share).putExtra("com.duowan.social.args.social_more_type", 1));
        TextView more = (TextView) panel.findViewById(R.id.socialize_more);
        assertEquals("短信", more.getText().toString());
        more.performClick();
        Intent sms = startedForResult(panel);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith(TITLE));
        // No SMS app is built; its OK result is handed straight to the panel.
        shadowOf(panel).receiveResult(sms, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, screens.close(gift));

        // This panel comes from the bar's own intent without the extra, so the button is "more"
        // and opens a chooser.
        panel = screens.openPanel(gift);
        panel.findViewById(R.id.socialize_more).performClick();
        Intent chooser = startedForResult(panel);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the title, a space, then the link.
        assertEquals(TITLE + " " + URL, send.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(panel).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, screens.close(gift));
    }

    /**
     * WeChat's cancel, leaving QQ without sharing and backing out of Weibo's sign-in each end the
     * panel with the cancel toast and no result.
     */
    @Test
    public void cancelledSharesEndWithoutResult() {
        // A bare Activity as caller needs no server; share passes the title and link directly,
        // with null content.
        Activity caller = screens.start(Activity.class, null);
        WXApiImpl.answer = BaseResp.ErrCode.ERR_USER_CANCEL;
        SocialActivity panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_wechat).performClick();
        screens.next(panel);
        assertEquals("分享取消", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));

        panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_qq).performClick();
        // QQ's screen is not built; a cancelled result is handed straight back.
        shadowOf(panel).receiveResult(startedForResult(panel), Activity.RESULT_CANCELED, null);
        assertEquals("分享取消", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));

        panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_sina).performClick();
        shadowOf(panel).receiveResult(startedForResult(panel), Activity.RESULT_CANCELED, null);
        assertEquals("分享取消", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));
        // Backing out of sign-in stored no token, as a read through another context shows.
        assertFalse(WeiboTokenStore.readToken(caller).isSessionValid());
    }

    @Test
    public void failedSharesShowTheAppsMessage() {
        Activity caller = screens.start(Activity.class, null);
        WXApiImpl.answer = BaseResp.ErrCode.ERR_SENT_FAILED;
        WXApiImpl.answerError = "发送失败";
        SocialActivity panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_wechat).performClick();
        screens.next(panel);
        assertEquals("启动错误(发送失败)", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));

        // A stored token, so the Weibo click skips sign-in and goes straight to the share.
        signedInToWeibo();
        WeiboShareAPIImpl.answer = 2;
        WeiboShareAPIImpl.answerError = "网络不给力";
        panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_sina).performClick();
        screens.next(panel);
        assertEquals("启动错误(网络不给力)", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));

        // Weibo's sign-in failure is sent again, three tries in all, before the failure shows
        WeiboShareAPIImpl.answerError = "auth faild!!!!";
        panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_sina).performClick();
        for (int i = 0; i < 3; i++) {
            // Each try is a separate start made by the panel, so each needs its own next.
            screens.next(panel);
        }
        assertEquals("启动错误(auth faild!!!!)", toast());
        assertEquals(Activity.RESULT_CANCELED, screens.close(caller));
    }

    /**
     * A caller's own target (the "more" button as social_more_type 2, the jump to it, an added
     * view) that no installed app takes, or that has no address, ends the panel with a toast.
     */
    @Test
    public void customTargetsThatNoAppTakesEndThePanel() {
        // Makes Robolectric throw ActivityNotFoundException for intents that no declared activity
        // takes, as a device would.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity caller = screens.start(Activity.class, null);
        Intent share = new Intent(caller, SocialActivity.class).putExtra("com.duowan.social.args.share_content", TITLE);
        // An intent URI with an action that nothing declares.
        String nowhere = "intent:#Intent;action=com.example.NO_APP_TAKES_THIS;end";
        // Type 2 makes the "more" button launch custom_uri.
        SocialActivity panel = screens.panel(new Intent(share).putExtra("com.duowan.social.args.social_more_type", 2)
                .putExtra("com.duowan.social.args.custom_uri", nowhere));
        panel.findViewById(R.id.socialize_more).performClick();
        // The toast shows the exception's text, which begins with its class name.
        assertTrue(toast(), toast().startsWith("android.content.ActivityNotFoundException"));
        assertTrue(panel.isFinishing());

        // jump makes the panel press that button as it opens; with no custom_uri there is no
        // address, so the panel finishes by itself.
        panel = screens.panel(new Intent(share).putExtra("com.duowan.social.args.jump", R.id.socialize_more)
                .putExtra("com.duowan.social.args.social_more_type", 2));
        assertTrue(panel.isFinishing());

        // social_add_view adds this layout as a clickable view whose intent no app takes.
        panel = screens.panel(new Intent(share).putExtra("com.duowan.social.args.social_add_view", com.duowan.game5253.R.layout.empty_view)
                .putExtra("com.duowan.social.args.social_add_view_intent", nowhere));
        panel.findViewById(R.id.social_add_view).performClick();
        assertTrue(toast(), toast().startsWith("android.content.ActivityNotFoundException"));
        assertTrue(panel.isFinishing());
    }

    /**
     * Form values go as UTF-8, so Chinese text reaches the server as it is.
     */
    @Test
    public void formValuesGoAsUtf8() throws Exception {
        Map<String, String> form = new HashMap<String, String>();
        form.put("title", "礼包");
        // 礼包 takes three bytes per character in UTF-8, so it becomes six percent escapes: E7 A4 BC
        // and E5 8C 85.
        assertEquals("title=%E7%A4%BC%E5%8C%85", EntityUtils.toString(HttpUtil.toEntity(form)));
    }

    /**
     * The description is cut so that it, the short link and the tag make 140 characters.
     */
    @Test
    public void weiboTextIsCutTo140Characters() {
        Activity caller = screens.start(Activity.class, null);
        signedInToWeibo();
        // 200 characters, well over the limit, so a cut must happen.
        char[] chars = new char[200];
        Arrays.fill(chars, '长');
        String content = new String(chars);
        SocialActivity panel = screens.share(caller, TITLE, content, URL);
        panel.findViewById(R.id.socialize_sina).performClick();
        screens.next(panel);
        String text = WeiboShareAPIImpl.lastRequest.multiMessage.textObject.text;
        // Always 140, whatever the short link's length, so the description is cut to fit rather
        // than to a fixed size.
        assertEquals(140, text.length());
        // At least 80 of the 200 characters are left before the "...".
        assertTrue(text, text.matches("长{80,}\\.\\.\\. http://t\\.cn/\\w+ 分享自@5253游戏礼包"));
    }

    @Test
    public void missingWechatAsksToInstallIt() {
        Activity caller = screens.start(Activity.class, null);
        // With WeChat missing, the click only shows a toast: nothing is sent and the panel stays
        // open.
        WXApiImpl.installed = false;
        SocialActivity panel = screens.share(caller, TITLE, null, URL);
        panel.findViewById(R.id.socialize_wechat).performClick();
        assertEquals("请先安装微信客户端", toast());
        assertNull(WXApiImpl.lastRequest);
        assertFalse(panel.isFinishing());
    }

    /**
     * A Weibo token from an earlier sign-in, good for a day.
     */
    private static void signedInToWeibo() {
        // Built directly so a test can start signed in without playing the sign-in screen.
        com.sina.weibo.sdk.auth.Oauth2AccessToken token = new com.sina.weibo.sdk.auth.Oauth2AccessToken();
        token.setUid("1234567890");
        token.setToken("2.00token");
        // 24 * 3600 * 1000L is one day, 86,400,000 ms, added to the current time.
        token.setExpiresTime(System.currentTimeMillis() + 24 * 3600 * 1000L);
        // Saved through the application context, where the panel reads it later.
        WeiboTokenStore.saveToken(RuntimeEnvironment.getApplication(), token);
    }
}
