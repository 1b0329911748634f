package com.duowan.game5253.download.fragment;

import android.text.format.DateUtils;

import com.handmark.pulltorefresh.library.aj;
import com.handmark.pulltorefresh.library.w;

class RefreshListener implements aj {

    final DownloadManagerListFragment fragment;

    RefreshListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(w refreshView) {
        // Shows the refresh time as the last-updated label, then reloads from page 1 by passing 0
        // to LoadTask.
        String label = DateUtils.formatDateTime(
                fragment.getActivity(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);

        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        new LoadTask(fragment).execute(0);
    }

}
