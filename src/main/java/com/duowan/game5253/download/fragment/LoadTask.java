/*
 * Performs no background work: doInBackground just returns its argument. On the main thread, 0
 * reloads page 1 and any other value loads the next page, after which the pull-to-refresh spinner
 * is stopped. Because loading happens in onPostExecute, adapter changes stay on the UI thread.
 */
package com.duowan.game5253.download.fragment;

import android.os.AsyncTask;

class LoadTask extends AsyncTask<Integer, Void, Integer> {

    final DownloadManagerListFragment fragment;

    LoadTask(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    protected Integer doLoad(Integer... params) {
        return params[0];
    }

    protected void applyResult(Integer result) {
        super.onPostExecute(result);

        if (fragment.adapter != null) {
            if (result == 0)
                fragment.adapter.reloadFirstPage();
            else
                fragment.adapter.loadNextPage();
        }
        // onRefreshComplete() is called even when there is no adapter.
        if (fragment.refreshListView != null)
            fragment.refreshListView.onRefreshComplete();
    }

    @Override
    protected Integer doInBackground(Integer... params) {
        return doLoad(params);
    }

    @Override
    protected void onPostExecute(Integer result) {
        applyResult(result);
    }
}
