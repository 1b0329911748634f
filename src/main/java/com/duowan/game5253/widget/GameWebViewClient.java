/*
 * Intercepts every navigation in a GameWebView and sends it to an activity instead of loading it
 * in place. The game id is taken from the URL by GameWebView.parseFirstNumber.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gamelibrary.GameDetailActivity;

/**
 * Opens the links of a GameWebView's content outside it: a link that names a game id goes to that
 * game's detail screen, any other link to the web screen.
 */
class GameWebViewClient extends WebViewClient {
	final GameWebView webView;
	final Context context;

	GameWebViewClient(GameWebView webView, Context context) {
		this.webView = webView;
		this.context = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		int gameId = webView.parseFirstNumber(url);
		// Only ids above 0 open the detail screen; 0 or a negative result goes to WebActivity.
		if (gameId > 0) {
			GameDetailActivity.start(context, gameId);
		} else {
			WebActivity.startUrl(context, url);
		}
		// Returning true stops the WebView from loading the URL itself, so link clicks never
		// change its content.
		return true;
	}
}
