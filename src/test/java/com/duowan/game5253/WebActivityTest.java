/*
 * Opens WebActivity in several ways and checks the page setup, link handling, back navigation and
 * the share bar. Pages opened with a signed-in session carry that session as a cookie. The
 * WebView's clients and its JavaScript bridge are driven directly through ShadowWebView, since
 * Robolectric loads no real pages. Tests that need the server start it and sign in first, while
 * the browser test runs without one.
 */
package com.duowan.game5253;

import static com.duowan.game5253.LocalServerTestSupport.idle;
import static com.duowan.game5253.LocalServerTestSupport.next;
import static com.duowan.game5253.ScreenChecks.lastToast;
import static com.duowan.game5253.ScreenChecks.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.social.SocialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private static final String RECORD = "http://app.5253.com/web/record.action";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A screen of the app's to open pages from, as its rows and banners do. */
    private static Activity host() {
        // A plain Activity is enough, since only the intents it starts are read.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aPageLoadsWithTheSessionAndItsLinksGoBackThroughHistory() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        Activity host = host();
        WebActivity.startUrlWithTitle(host, RECORD, "积分记录");
        WebActivity web = (WebActivity) next(host);
        WebView page = (WebView) web.findViewById(R.id.webView);
        // Lets the page start loading after setup.
        idle(50);

        assertEquals(RECORD, shadowOf(page).getLastLoadedUrl());
        // The session id exists only after login, and the cookie below is built from it.
        assertFalse(SessionWupRequests.getSessionId().isEmpty());
        // The cookie is set for the page's URL in the form session=<id>.
        assertEquals("session=" + SessionWupRequests.getSessionId(), CookieManager.getInstance().getCookie(RECORD));
        assertTrue(page.getSettings().getUserAgentString().endsWith("/mobileAppApi /AndroidVer/1"));
        assertEquals("积分记录", ((TextView) web.findViewById(R.id.text_titlebar_title)).getText().toString());

        String notice = "http://app.5253.com/web/notice.action?id=1";
        // Returning true means the activity takes the link over, and it then loads the link in the
        // same WebView, as the next check shows.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, notice));
        idle(50);
        assertEquals(notice, shadowOf(page).getLastLoadedUrl());
        // Two history entries give the WebView one step back.
        shadowOf(page).pushEntryToHistory(RECORD);
        shadowOf(page).pushEntryToHistory(notice);
        web.onBackPressed();
        // The first back press goes back in the page's history instead of closing the screen.
        assertEquals(RECORD, page.getUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        // With no history left, back closes the screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void theTaskPageOfTheSignInRewardOffersThePointsExplanation() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50012381L);
        Activity home = Robolectric.buildActivity(com.duowan.game5253.main.MainActivity.class).setup().get();
        // For a signed-in user the home screen shows a dialog once the server answers, and until
        // waits for it.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        WebActivity web = (WebActivity) next(home);
        assertEquals("http://app.5253.com/web/taskList.action", web.url);
        // On this page the share bar shows a single text, the points explanation link, instead of
        // a share action.
        assertEquals("[积分说明]", ScreenChecks.texts(web.shareBar).toString());

        web.shareBar.performClick();
        Intent started = shadowOf(web).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // The explanation opens in a new WebActivity, with its address in the url extra.
        assertEquals("http://app.5253.com/web/explain.action", started.getStringExtra("url"));
    }

    @Test
    public void linksOutsideTheAppsDomainsOpenInTheBrowser() throws Exception {
        Activity host = host();
        // No server is needed, because an outside address never loads in the WebView.
        WebActivity.startUrl(host, "http://www.example.com/news.html");
        Activity web = next(host);
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://www.example.com/news.html", browser.getDataString());
        // The screen hands the link to the browser and closes.
        assertTrue(web.isFinishing());

        WebActivity.startUrl(host, "http://m.5253.com/article/1");
        WebActivity inside = (WebActivity) next(host);
        for (String url : new String[]{"http://bbs.duowan.com/a", "http://www.duowan.cn/b", "https://aq.yy.com/c"}) {
            // False keeps links to these related domains inside the WebView, and nothing is
            // started.
            assertFalse(inside.handleUrlOverride(url));
        }
        assertNull(shadowOf(inside).getNextStartedActivity());
        // A host that only begins with the app's domain still counts as outside and goes to the
        // browser, so a prefix match on the host is not enough.
        assertTrue(inside.handleUrlOverride("http://5253.com.example.com/"));
        assertEquals("http://5253.com.example.com/", shadowOf(inside).getNextStartedActivity().getDataString());
    }

    @Test
    public void thePageSourceMakesTheShareTextAndASharedArticleEarnsPoints() throws Exception {
        LocalServerTestSupport.startServer();
        LocalServerTestSupport.login(50026745L);
        Activity host = host();
        WebActivity.startArticle(host, 3, "新游推荐", "<p>本周新游</p>");
        WebActivity web = (WebActivity) next(host);
        WebView page = (WebView) web.findViewById(R.id.webView);
        idle(50);
        ShadowWebView shadow = shadowOf(page);
        // Reports full progress and a finished page by hand, as a real load would.
        shadow.getWebChromeClient().onProgressChanged(page, 100);
        idle(50);
        shadow.getWebViewClient().onPageFinished(page, page.getUrl());
        // The page's JavaScript reaches the activity through the object registered as
        // web_interface.
        WebActivity.WebJavascriptInterface bridge = (WebActivity.WebJavascriptInterface) shadow.getJavascriptInterface("web_interface");
        // showSource receives the page HTML. The share text is the article block's text after the
        // ideographic space, and the image is the first promoted game's img src.
        bridge.showSource("<head></head><body><div class=\"m-articlepage-cont\">导语 \u3000这是一段足够长的文章内容，用来作为分享的描述文字。</div>"
                + "<div class=\"game-promote-item\"><img src=\"http://img.example/game/1.png\"></div></body>");
        // copy puts the code on the system clipboard as the first clip item.
        bridge.copy("XING-8988-RHPG");
        assertEquals("XING-8988-RHPG", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // Once the source has arrived, the share bar is shown.
        assertTrue(web.shareBar.isShown());
        web.shareBar.performClick();
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(SocialActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("这是一段足够长的文章内容，用来作为分享的描述文字。", share.getStringExtra("com.duowan.social.args.share_content"));
        assertEquals("http://img.example/game/1.png", share.getStringExtra("com.duowan.social.args.image_url"));
        // Feeds back a successful share of type 10002, after which the screen asks the server for
        // its points.
        shadowOf(web).receiveResult(share, Activity.RESULT_OK, new Intent().putExtra("com.duowan.social.args.share_type", 10002));
        // lastToast returns a list of texts, so contains looks for an element exactly equal to 2,
        // the points line.
        until(() -> lastToast().contains("2"));
        // The toast holds two texts: the success message and the points.
        assertEquals("[分享文章成功, 2]", lastToast().toString());
    }
}
