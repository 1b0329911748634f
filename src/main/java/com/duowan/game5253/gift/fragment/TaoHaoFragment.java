/*
 * Shows one batch of gift codes at a time for the id given in the "id" argument. It keeps its own
 * page counter instead of GiftBaseFragment's: each result stores the next page in page, wrapping
 * to 0 after the last page. Each result is applied as a fresh page 0, so the new batch replaces
 * the old one. reloadIfHasItems fetches the next batch on demand, and each result also sets the
 * hosting TaoHaoActivity's share bar.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.gift.TaoHaoActivity;
import com.duowan.game5253.gift.list.LabelAdapter;
import com.duowan.game5253.result.TaoGiftListResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class TaoHaoFragment extends GiftBaseFragment {
    private boolean atEnd;
    private int page;
    private int taoHaoId;

    protected LabelAdapter newTaoHaoAdapter() {
        return new LabelAdapter(getActivity());
    }

    @Override
    protected void loadData() {
        // Uses page, not getCurrentPage(), so the request follows this class's wrap-around count.
        GiftApi.findTaoGiftList(this.taoHaoId, this.page);
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newTaoHaoAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.taoHaoId = getArguments().getInt("id");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
    }

    public void reloadIfHasItems() {
        // Only reloads when a batch is already showing; showEmptyState hides it, and because data
        // has loaded it shows no spinner.
        if (getAdapter().getCount() > 0) {
            showEmptyState();
            GiftApi.findTaoGiftList(this.taoHaoId, this.page);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(TaoGiftListResult event) {
        if (getActivity() != null && this.taoHaoId == event.request.id) {
            ArrayList list = null;
            if (event.response != null) {
                list = event.response.giftCode;
            }
            int currentPageNum = event.request.paging.pageIndex;
            int totalPageCount = 0;
            if (!(event.response == null || event.response.paging == null)) {
                totalPageCount = event.response.paging.pageIndex;
            }
            // after the last page the next request starts over at page 0
            this.atEnd = currentPageNum == totalPageCount;
            // Example: requesting page 2 and receiving page index 3 sets page to 3. Requesting
            // page 3 and receiving 3 marks the end and sets page to 0.
            if (this.atEnd) {
                totalPageCount = 0;
            }
            this.page = totalPageCount;
            ((TaoHaoActivity) getActivity()).setShareBarVisible(!this.atEnd || currentPageNum > 0);
            // Passing 0 and 0 makes every batch a last page 0, so it replaces the list, and an
            // empty batch shows the no-data message.
            updateList(event.isSuccess(), 0, 0, list);
        }
    }
}
