/*
 * Keeps the gift screen's tab radio buttons and header in step with its ViewPager. When a page is
 * selected, it checks the radio button at the same index and restores the header offset from that
 * page fragment's total scroll. It then logs an analytics event naming the tab.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

//页面切换时选中对应选项卡
class GiftPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final GameGiftFragment fragment;

    GiftPageChangeListener(GameGiftFragment giftFragment)
    {
        super();
        fragment = giftFragment;
    }

    public void onPageSelected(int position)
    {
        ((RadioButton)fragment.tabGroup.getChildAt(position)).setChecked(true);
        // fragments[position] is dereferenced directly, so that page's fragment has to exist
        // already, as instantiateItem creates it.
        fragment.setHeaderOffset(fragment.adapter.fragments[position], fragment.adapter.fragments[position].getTotalScroll());
        // Position 0 reports one label; any other position reports the other.
        com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "gift_tab_switch", position != 0 ? "\u72EC\u5BB6\u793C\u5305" : "\u6700\u65B0\u793C\u5305");
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}
