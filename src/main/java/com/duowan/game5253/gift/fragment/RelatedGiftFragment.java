/*
 * Shows the gifts related to one id, read from the "id" argument in onCreate. loadData picks the
 * request by the hosting activity: gift info for GiftDetailActivity, the game's gift list for
 * GameGiftActivity, and nothing for any other host. Both result types come back on the event bus.
 * They go to updateList only while the fragment is attached and the request's id matches
 * relatedId.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.gift.GameGiftActivity;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.game5253.gift.list.GiftAdapter;
import com.duowan.game5253.result.GiftInfoResult;
import com.duowan.game5253.result.GiftListByGameIdResult;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class RelatedGiftFragment extends GiftBaseFragment {
    private int relatedId;

    /**
     * No arguments are set here, so the caller must add a bundle with "id" before onCreate reads
     * it.
     */
    public static RelatedGiftFragment newInstance(boolean visibleToUser) {
        RelatedGiftFragment fragment = new RelatedGiftFragment();
        fragment.visibleToUser = visibleToUser;
        return fragment;
    }

    protected GiftAdapter newGiftAdapter() {
        return new GiftAdapter(getActivity());
    }

    @Override
    protected void loadData() {
        // Under any other activity no request is sent, and the empty view keeps its spinner.
        if (getActivity() instanceof GiftDetailActivity) {
            GiftApi.getGiftInfo(this.relatedId, getCurrentPage());
        } else if (getActivity() instanceof GameGiftActivity) {
            GiftApi.findGiftListByGameId(this.relatedId, getCurrentPage(), true);
        }
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return newGiftAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "id" reads as 0, and results are then matched against 0.
        this.relatedId = getArguments().getInt("id");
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

    public void onEventMainThread(GiftListByGameIdResult event) {
        // Skipped when detached or for another id, since every registered instance receives
        // each result.
        if (getActivity() != null && this.relatedId == event.request.gameId) {
            ArrayList list = null;
            if (event.response != null) {
                list = event.response.list;
            }
            int totalPageCount = 0;
            if (event.response != null) {
                totalPageCount = event.response.paging.pageIndex;
            }
            updateList(event.isSuccess(), event.request.paging.pageIndex, totalPageCount, list);
        }
    }

    public void onEventMainThread(GiftInfoResult event) {
        // Results for other ids or for a detached fragment are skipped, as with the game-id
        // results above.
        if (getActivity() != null && this.relatedId == event.request.id) {
            ArrayList list = null;
            if (event.response != null) {
                list = event.response.list;
            }
            int totalPageCount = 0;
            // A missing paging gives a count of 0, so a result for page 0 is taken as the last
            // page.
            if (!(event.response == null || event.response.paging == null)) {
                totalPageCount = event.response.paging.pageIndex;
            }
            updateList(event.isSuccess(), event.request.paging.pageIndex, totalPageCount, list);
        }
    }
}
