/*
 * On a pull, stamps the header with the current date and time in abbreviated form. It then runs
 * LoadTask with 0, which reloads the list from page 1 and ends the refresh.
 */
package com.duowan.game5253.download.fragment;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final DownloadManagerListFragment fragment;

    RefreshListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(
                fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new LoadTask(fragment).execute(0);
    }

}
