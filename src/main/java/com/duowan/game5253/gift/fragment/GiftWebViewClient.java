/*
 * Keeps one error flag per load: a new page clears it, a reported error sets it, and the finish
 * callback checks it, so a failed load never shows the view or runs the script.
 */
package com.duowan.game5253.gift.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the gift page once it has loaded and hands its HTML to web_interface for the share text.
 * A failed load shows the retry message instead.
 */
class GiftWebViewClient extends WebViewClient {
	final GiftContentFragment fragment;
	private boolean failed;

	GiftWebViewClient(GiftContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		failed = false;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// onPageFinished still follows an error, so the flag keeps the page hidden.
		failed = true;
		fragment.showErrorMessage("点击重试");
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (failed) {
			return;
		}
		fragment.showWebView();
		// Sends the html element's inner markup, wrapped in head tags, to showSource on the object
		// exposed as web_interface.
		view.loadUrl("javascript:window.web_interface.showSource('<head>'+"
				+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
	}
}
