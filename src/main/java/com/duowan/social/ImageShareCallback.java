/*
 * Receives a prepared image path and starts the share through the chosen ShareTarget, using the
 * stored title, text and link. Any exception thrown while starting is shown as a start-error toast
 * and closes the activity.
 */
package com.duowan.social;

import android.util.Log;

class ImageShareCallback implements PathCallback {
    
    final SocialActivity activity;
    final ShareTarget provider;
    final String title;
    final String content;
    final String url;
    
    ImageShareCallback(SocialActivity a, ShareTarget p, String t, String c, String u) {
        activity = a;
        provider = p;
        title = t;
        content = c;
        url = u;
    }

    @Override
    public void onPathReady(String imagePath) {
        try {
            Log.d("Social", "start social ImageDownload image: " + imagePath);
            // imagePath is null when the download failed, and it is passed on as is.
            provider.share(activity, title, content, this.url, imagePath);
        }catch(Exception e) {
            activity.showToast(String.format("启动错误(%s)", e.getMessage()));
            activity.finish();
        }
    }
}
