/*
 * Stops slide animation in visible VideoFragment rows while the list moves and restarts it once
 * the list goes idle.
 */
package com.duowan.game5253.video.fragment;

import android.widget.AbsListView;

class VideoScrollListener implements AbsListView.OnScrollListener {
    final VideoFragment fragment;

    VideoScrollListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and fling both count as moving; only the idle state turns sliding back
        // on.
        if(AbsListView.OnScrollListener.SCROLL_STATE_IDLE == scrollState) {
            fragment.setItemsSlideState(view, true);
        } else {
            fragment.setItemsSlideState(view, false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
