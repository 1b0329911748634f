package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.gift.list.BookingAdapter;
import com.duowan.game5253.result.MySubscribeListResult;
import com.duowan.game5253.result.SubscribeGameResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Lists the user's subscribed games page by page. Results with action 1 update the adapter in
 * place. Any other successful action only sets needsReload.
 */
public class BookingGiftFragment extends GiftBaseFragment {
    private boolean needsReload;

    protected BookingAdapter newBookingAdapter() {
        return new BookingAdapter(getActivity());
    }

    @Override
    protected void loadData() {
        GameApi.fetchMySubscribeList(getCurrentPage());
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newBookingAdapter();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The response's paging.pageIndex becomes the new page count. A missing response or paging
     * gives 0, so a first page then counts as the last page.
     */
    public void onEventMainThread(MySubscribeListResult event) {
        ArrayList list = null;
        if (event.response != null) {
            list = event.response.list;
        }
        int newTotalPageCount = 0;
        if (!(event.response == null || event.response.paging == null)) {
            newTotalPageCount = event.response.paging.pageIndex;
        }
        updateList(event.isSuccess(), event.request.paging.pageIndex, newTotalPageCount, list);
    }

    public void onEventMainThread(SubscribeGameResult event) {
        if (event.isSuccess()) {
            if (event.request.type == 1) {
                ((BookingAdapter) getAdapter()).bookById(event.request.gameId);
            } else {
                // reload the list the next time this fragment resumes
                this.needsReload = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before fetching, so one onResume() sends at most one reload. It
        // asks for page 0, so the result replaces the whole list.
        if (this.needsReload) {
            this.needsReload = false;
            GameApi.fetchMySubscribeList(0);
        }
    }
}
