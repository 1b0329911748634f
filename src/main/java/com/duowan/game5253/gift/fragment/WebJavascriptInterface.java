/*
 * Bridge that page JavaScript calls as "web_interface": showSource takes HTML from the page and
 * runs a GiftSummaryParser on the UI thread; null HTML is ignored.
 */
package com.duowan.game5253.gift.fragment;

import android.webkit.JavascriptInterface;

class WebJavascriptInterface {
    final GiftContentFragment fragment;

    WebJavascriptInterface(GiftContentFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void showSource(String html) {
        if (html != null) {
            this.fragment.getActivity().runOnUiThread(new GiftSummaryParser(this, html));
        }
    }
}
