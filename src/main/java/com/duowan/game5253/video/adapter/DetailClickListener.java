/*
 * Click handler shared by a video row's title and detail button: it reads the row position stored
 * in the view's tag, asks the adapter to open that item's detail screen, then logs an analytics
 * event named after the adapter's app type.
 */
package com.duowan.game5253.video.adapter;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class DetailClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;

    DetailClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            // The tag is a boxed Integer set in VideoListAdapter.getView, and String.valueOf
            // followed by parseInt turns it back into a position.
            Integer position = Integer.parseInt(String.valueOf(tag));
            adapter.openDetail(position);
            MobclickAgent.onEvent(v.getContext(), String.format("video_%d_detail", adapter.appType));
        }
    }
}
