/*
 * Shows one gift's web page in a WebView, with an EmptyView standing in while the page loads or
 * after an error. onCreate builds the page address from the "id" argument. onCreateView configures
 * the WebView with a user agent, settings, a JavaScript bridge and a GiftWebViewClient.
 * onViewCreated shows the empty view with its spinner and starts the load. The package-visible
 * showWebView, showError and showErrorMessage switch between the two views, and the lifecycle
 * callbacks stop, pause, resume and finally destroy the WebView.
 */
package com.duowan.game5253.gift.fragment;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.duowan.android.base.util.DebugLog;
import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.util.WebViewConfigurator;
import com.duowan.game5253.widget.EmptyView;

import java.lang.reflect.InvocationTargetException;

public class GiftContentFragment extends GameBaseFragment {
    private EmptyView emptyView;
    String url;
    private WebView webView;

    public static GiftContentFragment newInstance() {
        return new GiftContentFragment();
    }

    /**
     * Hides the page and shows the empty view with its spinner.
     */
    final void showError() {
        hideWebView();
        this.emptyView.setLoading(true);
    }

    private void hideWebView() {
        this.webView.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }

    final void showWebView() {
        this.webView.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * A null or empty address loads nothing and leaves the current view as it is.
     */
    void loadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.webView.loadUrl(url);
        }
    }

    /**
     * The message gets a GiftContentRefreshListener, so tapping the empty view can start over.
     */
    void showErrorMessage(String errorMessage) {
        hideWebView();
        this.emptyView.showMessage(errorMessage, new GiftContentRefreshListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968668, container, false);
        this.webView = (WebView) view.findViewById(2131493184);
        this.emptyView = (EmptyView) view.findViewById(2131493024);
        PackageManager packageManager = getActivity().getPackageManager();
        int version = 0;
        try {
            // The version code comes from this app's own package info.
            version = packageManager.getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays 0
        }
        // Example: with version code 12 the user agent becomes the WebView's default string
        // followed by "/mobileAppApi /AndroidVer/12".
        String userAgent = new StringBuilder(this.webView.getSettings().getUserAgentString()).append(String.format("/mobileAppApi /AndroidVer/%d", new Object[]{Integer.valueOf(version)})).toString();
        Log.d("web", userAgent);
        this.webView.getSettings().setUserAgentString(userAgent);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setSupportZoom(false);
        // JavaScript must be on for pages to reach the bridge registered below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        WebViewConfigurator.configure(this.webView);
        // Pages call showSource through the name "web_interface".
        this.webView.addJavascriptInterface(new WebJavascriptInterface(this), "web_interface");
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.webView.setWebViewClient(new GiftWebViewClient(this));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null; a missing "id" reads as 0, and its value is appended to
        // a fixed page address.
        this.url = "https://app.giftcenter.example/web/gift.action?id=" + getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before the load starts, so the empty view covers the WebView until
        // showWebView is called.
        showError();
        loadUrl(this.url);
    }

    @Override
    public void onStop() {
        super.onStop();
        // These callbacks check for null because they can run when onCreateView has not set the
        // WebView.
        if (this.webView != null) {
            this.webView.stopLoading();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (this.webView != null) {
            this.webView.freeMemory();
        }
    }

    @Override
    @TargetApi(11)
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            // WebView.onPause is invoked reflectively; failures are ignored
            try {
                Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null).invoke(this.webView, (Object[]) null);
            } catch (ClassNotFoundException e) {
            } catch (NoSuchMethodException e) {
            } catch (InvocationTargetException e) {
            } catch (IllegalAccessException e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.log(this.webView);
        if (this.webView != null) {
            this.webView.stopLoading();
            // The WebView is taken out of its parent and its child views are cleared before
            // destroy; after destroy it must not be used again.
            if (this.webView.getParent() != null) {
                ((ViewGroup) this.webView.getParent()).removeView(this.webView);
            }
            this.webView.removeAllViews();
            this.webView.destroy();
        }
    }
}
