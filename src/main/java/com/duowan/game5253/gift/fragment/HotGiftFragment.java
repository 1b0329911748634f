/*
 * Shows gifts in a pull-to-refresh list; this class only supplies a GiftAdapter built on the
 * hosting activity.
 */
package com.duowan.game5253.gift.fragment;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.gift.list.GiftAdapter;

public class HotGiftFragment extends PullToRefreshFragment {
    @Override
    protected BaseListAdapter createAdapter() {
        return new GiftAdapter(getActivity());
    }
}
