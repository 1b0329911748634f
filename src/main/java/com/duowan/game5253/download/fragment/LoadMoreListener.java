package com.duowan.game5253.download.fragment;

import com.handmark.pulltorefresh.library.ah;

class LoadMoreListener implements ah {

    final DownloadManagerListFragment fragment;

    LoadMoreListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        // Reaching the last item passes 1, which appends the next page.
        new LoadTask(fragment).execute(1);
    }

}
