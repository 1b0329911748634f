/*
 * Moves GameGiftFragment's pager back to page 0 on any click, through the fragment's viewPager
 * field.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

//切换选项卡监听
class LatestTabClickListener
    implements android.view.View.OnClickListener
{

    final GameGiftFragment fragment;

    LatestTabClickListener(GameGiftFragment giftFragment)
    {
        super();
        fragment = giftFragment;
    }

    /**
     * Shows the first page, which GiftPagerAdapter fills with the newest-gifts list.
     */
    public void onClick(View view)
    {
        fragment.viewPager.setCurrentItem(0);
    }
}
