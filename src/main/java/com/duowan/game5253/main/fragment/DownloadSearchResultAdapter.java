/*
 * Search-result adapter that adds to SearchResultAdapter's own data-change handling by recording a
 * "game_search_result_download" analytics event through MobclickAgent each time onDataChanged
 * fires.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.game5253.main.adapter.SearchResultAdapter;

class DownloadSearchResultAdapter extends SearchResultAdapter
{

    final SearchResultFragment resultFragment;

    DownloadSearchResultAdapter(SearchResultFragment searchResultFragment, FragmentActivity activity)
    {
        super(activity);
        resultFragment = searchResultFragment;
    }

    protected void onDataChanged()
    {
        // The parent handling runs first; the event then uses the application context of the
        // result fragment's activity.
        super.onDataChanged();
        com.umeng.analytics.MobclickAgent.onEvent(resultFragment.getActivity().getApplicationContext(), "game_search_result_download");
    }
}
