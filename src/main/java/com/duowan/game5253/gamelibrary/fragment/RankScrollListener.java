/*
 * Closes GameRankFragment's open rank drop-down on any scroll-state change; the per-frame onScroll
 * callback does nothing.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.widget.AbsListView;

class RankScrollListener
        implements AbsListView.OnScrollListener {
    final GameRankFragment fragment;

    RankScrollListener(GameRankFragment fragment) {
        this.fragment = fragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.uncheckAllRanks();
    }
}
