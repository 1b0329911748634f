/*
 * Handler that applies page-load work to WebActivity on the handler's thread. Message what 0
 * resets the progress bar and loads the URL in msg.obj, and what 1 sets the progress from arg1. It
 * holds the activity through a WeakReference and drops messages once the activity is gone or
 * finishing.
 */
package com.duowan.game5253;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 消息事件处理器，设置webview加载进度，URL等
 */
class WebMessageHandler extends Handler {
    private WeakReference activityRef;

    public WebMessageHandler(WebActivity activity) {
        activityRef = new WeakReference(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        WebActivity activity = (WebActivity) activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 0:
                try {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.progressBar.setProgress(0);
                    // Outside record pages, the share bar hides while a new URL loads.
                    if (!activity.isRecordPage) {
                        activity.setShareBarVisible(false);
                    }
                    activity.webView.loadUrl(msg.obj.toString());
                } catch (Exception ex) {
                }
                break;
            case 1:
                try {
                    int progress = msg.arg1;
                    activity.progressBar.setProgress(progress);
                    // At 100 the bar hides, and the share bar shows on a record page or when
                    // sharing is enabled and the WebView is still on the activity's own url.
                    if (progress == 100) {
                        activity.progressBar.setVisibility(View.GONE);
                        if ((activity.shareEnabled && activity.url.equals(activity.webView.getUrl()))
                                || activity.isRecordPage) {
                            activity.setShareBarVisible(true);
                        }
                    }
                } catch (Exception ex) {
                }
                break;
        }
    }
}
