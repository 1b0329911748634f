/*
 * WebView client for WebActivity that, on each finished page, sets the title unless the intent's
 * load_title extra is false, records the share title, and sends the page HTML back through the
 * web_interface JavaScript bridge. Every link stays inside the app: two fixed URLs close the
 * activity, the activity's handleUrlOverride may claim others, and the rest load through the
 * activity.
 */
package com.duowan.game5253;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
    final WebActivity activity;

    WebPageClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        boolean isLoadTitle = true;
        if (activity.getIntent() != null) {
            isLoadTitle = activity.getIntent().getBooleanExtra("load_title",
                    true);
        }
        if (isLoadTitle) {
            activity.setTitleText(view.getTitle());
        }
        activity.shareTitle = view.getTitle();
        view.loadUrl("javascript:window.web_interface.showSource('<head>'+"
                + "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            if ("https://aq.yy.com/registersuccess".equals(url)
                    || "https://aq.yy.com/".equals(url)) {
                // Finishing is posted to the WebView's queue rather than run inside this callback.
                activity.webView.post(new FinishActivityTask(this));
                return true;
            } else if (activity.handleUrlOverride(url)) {
                return true;
            }
            activity.loadUrl(view, url);
        }
        // Returning true for every URL, empty ones included, keeps the WebView from loading
        // anything on its own.
        return true;
    }
}
