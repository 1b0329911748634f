/*
 * Closes GameFragment's open filter drop-down whenever the list's scroll state changes; the
 * per-frame onScroll callback ignores scrolling.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.widget.AbsListView;

class GameFragmentScrollListener
        implements AbsListView.OnScrollListener {
    final GameFragment fragment;

    GameFragmentScrollListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        fragment.uncheckAllFilters();
    }
}
