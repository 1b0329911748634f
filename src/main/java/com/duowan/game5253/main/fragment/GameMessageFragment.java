/*
 * loadData asks OauthApi for the current page. The answer returns as a UserMessageListResult bus
 * event, which gives the adapter the last read id and then hands the outcome, page and messages to
 * updateList.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.gift.fragment.GiftBaseFragment;
import com.duowan.game5253.main.adapter.UserMessageAdapter;
import com.duowan.game5253.result.UserMessageListResult;

import de.greenrobot.event.EventBus;

/**
 * The user's messages, page by page; those newer than the last one read are marked unread.
 */
public class GameMessageFragment extends GiftBaseFragment {

    @Override
    protected void loadData() {
        OauthApi.findUserMessageList(getCurrentPage());
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return new UserMessageAdapter(getActivity());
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

    public void onEventMainThread(UserMessageListResult result) {
        // A result arriving while the fragment is detached is dropped.
        if (getActivity() != null) {
            if (result.response != null) {
                ((UserMessageAdapter) getAdapter()).setLastReadId(result.response.lastReadId);
            }
            // pageCount is taken from the response's paging.pageIndex, or 0 when the response or
            // its paging is missing.
            int pageCount = result.response != null && result.response.paging != null ? result.response.paging.pageIndex : 0;
            // A missing response passes null messages, while result.request.paging is read with no
            // null check.
            updateList(result.isSuccess(), result.request.paging.pageIndex, pageCount, result.response != null ? result.response.msgList : null);
        }
    }
}
