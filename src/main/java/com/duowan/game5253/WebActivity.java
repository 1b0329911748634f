/*
 * General in-app browser screen. The static starters put the URL, title and share or back options
 * into an intent. onCreate finishes at once for an empty URL, or for a URL whose host is outside
 * the allowed suffixes, which is handed to an external viewer. Otherwise it writes a session
 * cookie for one host, configures the WebView with a tagged user agent and a JavaScript bridge,
 * and queues the URL through WebMessageHandler. A share result with request code 10086 triggers a
 * points report, whose answer comes back through EventBus to onEventMainThread. Back walks WebView
 * history before leaving.
 */
package com.duowan.game5253;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.duowan.android.base.util.AppOpener;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.util.WebViewConfigurator;
import com.duowan.jce.EventType;

/**
 * 通用WebActivity
 *
 */
public class WebActivity extends GameInnerShareBaseActivity {

    /**
     * 新闻详情界面
     */

    public static void startArticle(Context context, int id, String shareTitle, String shareContent) {
        // Builds the URL from the numeric id, so id 42 gives ".../article/42". Share extras are
        // added only for a non-empty shareTitle. The content passes through stripHtmlTruncate with
        // limit 100, and the article URL doubles as the share URL.
        Intent intent = new Intent(context, WebActivity.class);
        String url = String.format("http://m.5253.com/article/%d", id);
        intent.putExtra("url", url);
        intent.putExtra("title", "新闻详情");
        intent.putExtra("load_title", false);
        if (!TextUtils.isEmpty(shareTitle)) {
            intent.putExtra("share", true);
            intent.putExtra("share_title", shareTitle);
            intent.putExtra("share_content", CommonUtils.stripHtmlTruncate(shareContent, 100));
            intent.putExtra("share_url", url);
        }
        context.startActivity(intent);
    }

    public static void startUrl(Context context, String url) {
        startUrlInternal(context, url, null, false);
    }

    public static void startUrlWithTitle(Context context, String url, String title) {
        startUrlInternal(context, url, title, false);
    }

    /**
     * Shared by all URL starters. A null title leaves the default title in place. backToMain makes
     * the last back press open the main screen.
     */
    private static void startUrlInternal(Context context, String url, String title,
                                         boolean backToMain) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("backToMain", backToMain);
        context.startActivity(intent);
    }

    /**
     * Receives load requests from loadUrl as message 0, with the URL as the message object.
     */
    WebMessageHandler handler = new WebMessageHandler(this);
    boolean shareEnabled;
    /**
     * When these are empty, the share getters fall back to the matching intent extras.
     */
    String shareTitle;
    String shareContent;
    String shareImageUrl;

    String url;
    WebView webView;
    ProgressBar progressBar;
    FrameLayout customViewContainer;
    /**
     * Non-null while a fullscreen custom view is shown; isCustomViewShown tests only this.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    private WebCustomViewClient chromeClient;

    /**
     * Reads the share type from the result intent, or -1 when the data or the extra is missing.
     * Only type 10002, the value getShareType returns, reports the SHARE_ARTICLE event. The
     * request is tagged 10002 so onEventMainThread can match the reply.
     */
    private void reportShareResult(Intent data) {
        int shareType = -1;
        if (data != null) {
            shareType = data.getIntExtra("com.duowan.social.args.share_type", -1);
        }

        if (shareType == 10002) {
            // 每次分享，上报积分
            OauthApi.getIntegralByEvent(EventType.SHARE_ARTICLE.getCode(), 10002);
        }
    }

    private boolean backToMain;

    public static void startUrlBackToMain(Context context, String url) {
        startUrlInternal(context, url, null, true);
    }

    /**
     * Each entry is compared with the parsed host using endsWith.
     */
    private static final String[] allowedHosts = new String[]{
            ".5253.com",
            ".duowan.com",
            ".duowan.cn",
            ".yy.com"
    };

    /**
     * Returns false, meaning keep the page in the WebView, when the host ends with an allowed
     * suffix. For any other non-null host it sends an ACTION_VIEW intent in a new task and returns
     * true. A URL without a host also returns true but starts nothing.
     */
    boolean handleUrlOverride(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() != null) {
            for (String allowedHost : allowedHosts) {
                if (uri.getHost().endsWith(allowedHost)) return false;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        return true;
    }

    boolean isRecordPage;

    /**
     * Matches only when url equals one of the two fixed addresses exactly. On a match it hides the
     * action button, inflates the extra action item into the share bar and shows the bar.
     * onShareClick then opens the explanation page instead of sharing.
     */
    private void checkRecordPage() {
        isRecordPage = "http://app.5253.com/web/record.action".equals(url)
                || "http://app.5253.com/web/taskList.action".equals(url);
        if (isRecordPage) {
            actionButton.setVisibility(View.GONE);
            LayoutInflater.from(this).inflate(R.layout.v_activity_action_item, shareBar, true);
            setShareBarVisible(true);
        }
    }

    private void syncCookies() {
        // 只为app.5253.com下的页面写入session cookie
        boolean allowed = false;
        try {
            Uri uri = Uri.parse(url);
            String domain = "." + uri.getHost();
            // The ternary always yields the dotted host, since the literal has no leading dot.
            // Putting a dot before the parsed host lets both that host and its subdomains match. A
            // null host becomes ".null" and fails the check.
            if (domain.endsWith("app.5253.com".startsWith(".") ? "app.5253.com" : "." + "app.5253.com")) {
                allowed = true;
            }
        } catch (Exception ignored) {
        }

        // createInstance must run before the getInstance call used for the sync below.
        CookieSyncManager.createInstance(this);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // Every open clears all cookies, so afterwards only the session cookie is present, and
        // only for the allowed host.
        cm.removeAllCookie();
        if (allowed) {
            cm.setCookie(url,
                    "session=" + SessionWupRequests.getSessionId() +
                            "; path=/; domain=" + "app.5253.com");
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Posts the URL as message 0, so the load happens when the handler's looper reaches it rather
     * than inside the caller.
     */
    void loadUrl(WebView view, String url) {
        handler.obtainMessage(0, url).sendToTarget();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * On record pages the bar opens the points explanation page. Otherwise it shares, and logs the
     * "share_count" string as an event id when the intent carries one.
     */
    @Override
    protected void onShareClick() {
        if (isRecordPage) {
            startUrlWithTitle(this, "http://app.5253.com/web/explain.action", getString(R.string.integral_explain));
        } else {
            super.onShareClick();
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("share_count")) {
                com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), intent.getStringExtra("share_count"));
            }
        }
    }

    /**
     * A non-empty field wins; otherwise the "share_content" extra is used if present, else the
     * field's own value.
     */
    @Override
    protected String getShareContent() {
        String content = shareContent;
        if (TextUtils.isEmpty(content)) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("share_content")) {
                content = intent.getStringExtra("share_content");
            }
        }
        return content;
    }

    /**
     * A non-empty field wins; otherwise the "share_title" extra is used if present, else the
     * field's own value.
     */
    @Override
    protected String getShareTitle() {
        String title = shareTitle;
        if (TextUtils.isEmpty(title)) {
            Intent intent = getIntent();
            if (intent != null && intent.hasExtra("share_title")) {
                title = intent.getStringExtra("share_title");
            }
        }
        return title;
    }

    @Override
    protected int getShareType() {
        return 10002;
    }

    @Override
    public String getShareImageUrl() {
        return shareImageUrl;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 10086 reports points; every other result goes only
        // to super.
        if (resultCode == RESULT_OK && requestCode == 10086) {
            reportShareResult(data);
        }
    }

    /**
     * The "share_url" extra wins when present; otherwise the page's own "url" extra is shared.
     */
    @Override
    protected String getShareUrl() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        return intent.hasExtra("share_url") ? intent.getStringExtra("share_url") : url;
    }

    /**
     * Steps back through WebView history first. On the first page it opens the main screen for
     * starts made through startUrlBackToMain, then leaves.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if(backToMain){
                startActivity(new Intent(this,com.duowan.game5253.main.MainActivity.class));
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A requested portrait orientation clears fullscreen; any other requested orientation sets
        // it.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = (WebView) this.findViewById(R.id.webView);
        progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        customViewContainer = (FrameLayout) this.findViewById(R.id.customViewContainer);
        url = getIntent().getStringExtra("url");
        // Without a URL there is nothing to show, so the screen closes before any WebView set-up.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        // A true result means the URL went to an external app or had no host, so this screen
        // closes.
        if (handleUrlOverride(url)) {
            finish();
            return;
        }
        backToMain = getIntent().getBooleanExtra("backToMain", false);
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) setTitleText(title);

        shareEnabled = getIntent().getBooleanExtra("share", false);
        // Hides the bar even when the intent enables sharing; checkRecordPage then shows it again
        // only on the two record pages.
        setShareBarVisible(false);
        checkRecordPage();

        // The cookie is written before the load so the first request already carries the session.
        syncCookies();

        // Appends a tag and the version code to the default agent, so with version code 12 the
        // agent becomes "<default>/mobileAppApi /AndroidVer/12".
        String userAgent = webView.getSettings().getUserAgentString() +
                "/mobileAppApi " + "/AndroidVer/" + AppOpener.getVersionCode(this);
        webView.getSettings().setUserAgentString(userAgent);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewConfigurator.configure(webView);
        // These settings come after WebViewConfigurator.configure, so they override anything it
        // set for form data, passwords and zoom.
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setSupportZoom(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new WebPageClient(this));
        chromeClient = new WebCustomViewClient(this);
        webView.setWebChromeClient(chromeClient);
        // Exposes the bridge to page scripts as web_interface. On newer API levels only methods
        // annotated @JavascriptInterface can be called from scripts.
        webView.addJavascriptInterface(new WebJavascriptInterface(this), "web_interface");

        // Goes through loadUrl so the first load is queued on the handler like any other.
        loadUrl(webView, url);
    }

    /**
     * EventBus calls this on the main thread. A toast appears only while the screen is resumed,
     * and only for request 10002 when it succeeded with a positive points value.
     */
    public void onEventMainThread(IntegralByEventResult e) {
        if (isResumed()) {
            if (e.requestCode == 10002 && e.isSuccess() && e.integral != null && e.integral.integral > 0) {
                ToastUtil.showToastWithCount(e.integral.message, e.integral.integral);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while a custom view is shown only hides that view and consumes the key, so
        // onBackPressed does not pop history.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && isCustomViewShown()) {
            hideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isCustomViewShown() {
        return customView != null;
    }

    /**
     * Does nothing when the chrome client was never set because onCreate finished early.
     */
    public void hideCustomView() {
        if (chromeClient != null) {
            chromeClient.onHideCustomView();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (webView != null) {
            webView.freeMemory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Calls WebView.onPause by reflection and swallows any exception.
            Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Calls WebView.onResume by reflection and swallows any exception.
            Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null)
                    .invoke(webView, (Object[]) null);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen closes any fullscreen custom view.
        if (isCustomViewShown()) hideCustomView();
    }

    /**
     * WebView calls bridge methods on a background thread, so each method hands its work to the UI
     * thread through runOnUiThread. Null arguments are ignored.
     */
    static class WebJavascriptInterface {
        final WebActivity activity;

        WebJavascriptInterface(WebActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public void showSource(String html) {
            if (html != null) {
                activity.runOnUiThread(new HtmlParseTask(this, html));
            }
        }

        @JavascriptInterface
        public void copy(String content) {
            if (content != null) {
                activity.runOnUiThread(new CopyTextTask(this, content));
            }
        }
    }
}
