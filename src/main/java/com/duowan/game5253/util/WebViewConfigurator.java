/*
 * Applies the web settings shared by the app's WebViews; it only switches options on and sets the
 * cache mode, leaving every other setting as it was.
 */
package com.duowan.game5253.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings every web page of the app needs: DOM storage and databases for the pages' scripts, and
 * the normal cache. Callers set zoom, form data and passwords after it.
 */
public class WebViewConfigurator {
	public static void configure(WebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setDomStorageEnabled(true);
		settings.setDatabaseEnabled(true);
		// LOAD_DEFAULT uses a cached page while it is valid and the network otherwise.
		settings.setCacheMode(WebSettings.LOAD_DEFAULT);
	}
}
