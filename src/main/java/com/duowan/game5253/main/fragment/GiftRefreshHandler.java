/*
 * Pull-to-refresh handler for the gift screen that requests page 0 of both the newest and the
 * recommended gift lists. It sets refreshPending so that checkCanDoRefresh refuses another pull
 * while the flag stays true.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

import com.duowan.game5253.api.GiftApi;
import com.duowan.jce.GiftListType;

import in.srain.cube.views.ptr.PtrFrameLayout;

//下拉刷新
class GiftRefreshHandler implements in.srain.cube.views.ptr.PtrHandler
{

    final GameGiftFragment fragment;

    GiftRefreshHandler(GameGiftFragment giftFragment)
    {
        super();
        fragment = giftFragment;
    }

    public void onRefreshBegin(PtrFrameLayout frame)
    {
        fragment.refreshPending = true;
        GiftApi.findGiftList(GiftListType.NEWEST, 0, false);
        GiftApi.findGiftList(GiftListType.RECOMMEND, 0, false);
    }

    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
    {
        // Allows a pull only after data has loaded, with no refresh pending, and while the list
        // container's top is not above its parent (getTop() >= 0).
        return fragment.dataLoaded && !fragment.refreshPending && fragment.listContainer.getTop() >= 0;
    }
}
