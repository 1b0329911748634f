/*
 * Shows a paged list of games ranked by monthly subscriptions on top of GiftBaseFragment's paging.
 * loadData asks GameApi for the page that getCurrentPage holds. The answer arrives on the event
 * bus as a MonthSubscribeListResult, and onEventMainThread passes its gameList and next page index
 * to updateList. Results reach this fragment only between onViewCreated and onDestroyView, while
 * it is registered.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.gift.list.RankAdapter;
import com.duowan.game5253.result.MonthSubscribeListResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class BookingRankFragment extends GiftBaseFragment {
    protected RankAdapter newRankAdapter() {
        return new RankAdapter(getActivity());
    }

    @Override
    protected void loadData() {
        GameApi.fetchMonthSubscribeList(getCurrentPage());
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newRankAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration is paired with the unregister in onDestroyView, so a view that is created
        // again registers once more and never holds two registrations.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A null response or paging gives a page count of 0. Then a result for page 0 is treated as
     * last, and an empty list shows the no-data message.
     */
    public void onEventMainThread(MonthSubscribeListResult event) {
        ArrayList list = null;
        if (event.response != null) {
            list = event.response.gameList;
        }
        int newTotalPageCount = 0;
        if (!(event.response == null || event.response.paging == null)) {
            newTotalPageCount = event.response.paging.pageIndex;
        }
        updateList(event.isSuccess(), event.request.paging.pageIndex, newTotalPageCount, list);
    }
}
