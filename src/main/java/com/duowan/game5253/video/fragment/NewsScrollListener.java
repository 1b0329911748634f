package com.duowan.game5253.video.fragment;

import android.widget.AbsListView;

/**
 * Keeps the news banner's auto-scroll tied to how far the list has scrolled.
 */
class NewsScrollListener implements AbsListView.OnScrollListener {
    final NewsFragment fragment;

    NewsScrollListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Callback method to be invoked while the list view or grid view is being scrolled.
     *
     * @param view The view whose scroll state is being reported
     *
     * @param scrollState The current scroll state.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Callback method to be invoked when the list or grid has been scrolled.
     *
     * @param view The view whose scroll state is being reported
     * @param firstVisibleItem the index of the first visible cell (ignore if
     *        visibleItemCount == 0)
     * @param visibleItemCount the number of visible cells
     * @param totalItemCount the number of items in the list adaptor
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Stored before updateAutoScroll so its row check sees the current position.
        fragment.firstVisibleItem = firstVisibleItem;
        // The threshold of 5 matches the one in startBannerAutoScroll. This runs on every scroll
        // callback, so requests repeat often.
        if (firstVisibleItem < 5) {
            fragment.updateAutoScroll(true);
        } else {
            fragment.updateAutoScroll(false);
        }
    }
}
