/*
 * Screen that binds a phone number through a web page. onCreate sets up the WebView and attaches
 * GameMobileBindWebClient to catch the success page. It then asks UdbLoginApi for the bind URL,
 * which BindLoginListener either loads or turns into an error toast and finish.
 */
package com.duowan.game5253.main;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.login.UdbLoginApi;
import com.duowan.game5253.util.WebViewConfigurator;

public class GameMobileBindActivity extends GameInnerBaseActivity
{
    /**
     * Package-private so the listener and web client can load URLs into it and post delayed
     * finishes on it.
     */
    WebView webView;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_mobile_bind;
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setTitleText(getString(R.string.title_account_bind_phone));
        findViewById(R.id.action_button).setVisibility(View.GONE);
        webView = (WebView)findViewById(R.id.info_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        WebViewConfigurator.configure(webView);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(new GameMobileBindWebClient(this));
        UdbLoginApi.requestBindPhoneUrl(new BindLoginListener(this));
    }
}
