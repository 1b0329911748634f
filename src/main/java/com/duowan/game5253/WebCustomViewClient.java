/*
 * Chrome client for WebActivity that swaps the WebView for a fullscreen custom view such as HTML5
 * video, restores it on hide, forwards load progress to the activity's handler and supplies a
 * video loading view. The custom view, its container and its callback are fields on the activity,
 * so show and hide share that state. Hide only acts after a show has stored both the view and the
 * callback.
 */
package com.duowan.game5253;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebCustomViewClient extends WebChromeClient {
    final WebActivity activity;

    WebCustomViewClient(WebActivity activity) {
        this.activity = activity;
    }

    private View loadingView;

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is refused by telling its callback it
        // is already hidden.
        if (activity.customView != null) {
            callback.onCustomViewHidden();
        } else {
            activity.customView = view;
            activity.webView.setVisibility(View.GONE);
            activity.customViewContainer.setVisibility(View.VISIBLE);
            activity.customViewContainer.addView(view);
            activity.customViewCallback = callback;
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        if (activity.customView == null) {
            return;
        } else {
            activity.webView.setVisibility(View.VISIBLE);
            activity.customViewContainer.setVisibility(View.GONE);
            activity.customView.setVisibility(View.GONE);
            activity.customViewContainer.removeView(activity.customView);
            activity.customViewCallback.onCustomViewHidden();
            activity.customView = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Sends what 1 with the percentage in arg1; WebMessageHandler applies it to the progress
        // bar on the handler's thread.
        activity.handler.obtainMessage(1, newProgress, 0).sendToTarget();

    }

    @Override
    public View getVideoLoadingProgressView() {
        // Inflated on first request and reused for later video loads.
        if (loadingView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            loadingView = inflater.inflate(R.layout.video_load_progress, null);
        }
        return loadingView;
    }

}
