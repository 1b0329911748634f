package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.gift.list.MyGiftAdapter;
import com.duowan.game5253.result.MyGiftListResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyGiftFragment extends GiftBaseFragment {
    protected MyGiftAdapter newMyGiftAdapter() {
        return new MyGiftAdapter(getActivity());
    }

    @Override
    protected void loadData() {
        GiftApi.findMyGiftList(getCurrentPage());
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newMyGiftAdapter();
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
     * The response's paging.pageIndex is the next page. Without a response the list is null and
     * the count is 0, so a failed first page shows retry only when nothing has loaded.
     */
    public void onEventMainThread(MyGiftListResult event) {
        ArrayList list = null;
        int totalPageCount = 0;
        if (event.response != null) {
            list = event.response.giftList;
            totalPageCount = event.response.paging.pageIndex;
        }
        updateList(event.isSuccess(), event.request.paging.pageIndex, totalPageCount, list);
    }
}
