/*
 * Retry click handler for the gift screen: it puts the empty view into its loading state and
 * requests page 0 of the newest gift list, passing true as the third argument.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

import com.duowan.game5253.api.GiftApi;
import com.duowan.jce.GiftListType;

//点击重新加载
class GiftRefreshClickListener
    implements android.view.View.OnClickListener
{

    final GameGiftFragment fragment;

    GiftRefreshClickListener(GameGiftFragment giftFragment)
    {
        super();
        fragment = giftFragment;
    }

    public void onClick(View view)
    {
        fragment.emptyView.setLoading(true);
        GiftApi.findGiftList(GiftListType.NEWEST, 0, true);
    }
}
