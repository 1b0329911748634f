/*
 * Runs LoadTask with 1 when the last row comes into view, so the adapter appends the next page.
 */
package com.duowan.game5253.download.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final DownloadManagerListFragment fragment;

    LoadMoreListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        new LoadTask(fragment).execute(1);
    }

}
