/*
 * Reads the fragment's viewPager at click time, so it needs onCreateView to have set that field;
 * the clicked view is ignored.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

//切换选项卡监听
class ExclusiveTabClickListener
    implements android.view.View.OnClickListener
{

    final GameGiftFragment fragment;

    ExclusiveTabClickListener(GameGiftFragment giftFragment)
    {
        super();
        fragment = giftFragment;
    }

    /**
     * Shows the second page, which GiftPagerAdapter fills with the recommended-gifts list.
     */
    public void onClick(View view)
    {
        fragment.viewPager.setCurrentItem(1);
    }
}
