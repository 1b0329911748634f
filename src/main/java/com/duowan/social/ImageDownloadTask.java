/*
 * Caches a share image off the main thread and hands its local path to a PathCallback.
 * doInBackground runs downloadImageToCache on the first URL. onPostExecute, on the UI thread,
 * passes the result (possibly null) to the callback and drops the activity reference.
 */
package com.duowan.social;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

class ImageDownloadTask extends AsyncTask<String, Object, String> {
    
    final SocialActivity owner;
    private Activity activity;
    private PathCallback callback;
    
    public ImageDownloadTask(SocialActivity social, Activity act, PathCallback param) {
        super();
        this.owner = social;
        this.activity = act;
        this.callback = param;
    }
    
    // Falls back to the second argument when the first image cannot be cached
    protected String downloadImage(String... urls) {
        String image = urls[0];
        String path = ShareUtils.downloadImageToCache(activity, image);
        // When caching fails and two arguments were given, the second one is returned as the path
        // without being downloaded. With a single argument, a failure yields null.
        if (TextUtils.isEmpty(path) &&urls.length == 2) {
            image = urls[1];
            path = image;
        }
        
        return path;
    }
    
    protected void onImageLoaded(String result) {
        if (callback != null)
            callback.onPathReady(result);
        // Clearing the reference stops the finished task from holding the activity.
        activity = null;
    }
    
    @Override
    protected String doInBackground(String... params) {
        return downloadImage(params);
    }
    
    @Override
    protected void onPostExecute(String result) {
        onImageLoaded(result);
    }
}
