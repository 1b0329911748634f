package com.duowan.game5253;

import android.webkit.JavascriptInterface;

class WebActivity$WebJavascriptInterface {
    final WebActivity activity;

    WebActivity$WebJavascriptInterface(WebActivity activity) {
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
