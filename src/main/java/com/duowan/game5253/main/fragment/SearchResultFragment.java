/*
 * Paged list of search results for one id passed in the "id" argument, built on GiftBaseFragment.
 * loadData requests a page with GameApi.fetchSearchGames. The reply arrives on EventBus as
 * GetSearchGameResult and is reshaped into a mixed list, which updateList hands to the base class
 * along with the adapter created by newAdapter.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.gift.fragment.GiftBaseFragment;
import com.duowan.game5253.main.adapter.SearchResultAdapter;
import com.duowan.game5253.result.GetSearchGameResult;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends GiftBaseFragment {

    private SearchResultAdapter resultAdapter;
    private int categoryId;

    /**
     * Keeps the adapter in resultAdapter as well as returning it to the base class through
     * newAdapter.
     */
    protected SearchResultAdapter createAdapter() {
        resultAdapter = new DownloadSearchResultAdapter(this, getActivity());
        return resultAdapter;
    }


    @Override
    protected void loadData() {
        // categoryId comes from the "id" argument read in onCreate.
        GameApi.fetchSearchGames(categoryId, getCurrentPage());
    }


    @Override
    protected BaseListAdapter newAdapter() {
        return createAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; a missing "id" key reads as 0.
        categoryId = getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GetSearchGameResult result) {
        if (getActivity() != null) {
            // The page index is taken from the request, so it is known even when the response is
            // null.
            int page = result.request.paging.pageIndex;
            List<Object> games = null;
            if (result.response != null) {
                games = new ArrayList<Object>();
                // Example for page 0 with two gifts: after the two add(0, …) calls the list is
                // ["", gameInfo]. Another "" is then appended and the gifts follow, giving ["",
                // gameInfo, "", gift1, gift2]. Later pages hold only their gifts, and a null
                // response passes null as the list.
                if (page == 0) {
                    games.add(0, result.response.gameInfo);
                    games.add(0, "");
                }
                if (result.response.giftList != null && result.response.giftList.size() > 0) {
                    if (page == 0) {
                        games.add("");
                    }
                    games.addAll(result.response.giftList);
                }
            }

            // The page count falls back to 0 when the response or its paging is missing.
            int totalCount = result.response != null ? (result.response.paging != null ? result.response.paging.pageIndex : 0) : 0;
            updateList(result.isSuccess(), page, totalCount, games);
        }
    }
}
