/*
 * Watches navigation in the bind page and treats one fixed URL as the sign that binding succeeded.
 */
package com.duowan.game5253.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class GameMobileBindWebClient extends WebViewClient
{
    final GameMobileBindActivity activity;

    GameMobileBindWebClient(GameMobileBindActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url)
    {
        // the bind page navigates here once the phone number is bound
        if("https://aq.yy.com/bindingphonesuccess".equals(url))
        {
            activity.dataManager.onPhoneBound();
            activity.webView.postDelayed(new FinishRunnable(this), 1000L);
            // Returning true stops the WebView from loading the success URL. The data manager is
            // told first, and the activity finishes a second later.
            return true;
        } else
        {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }
}
