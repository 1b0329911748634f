/*
 * Checks the tab RadioButton whose index matches the page the ViewPager selected, which in turn
 * fires TabCheckedChangeListener; the scroll callbacks do nothing. It relies on child index
 * matching pager position, which holds because MainTabBaseFragment adds buttons in tab order.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final MainTabBaseFragment tabFragment;

    TabPageChangeListener(MainTabBaseFragment mainTabFragment)
    {
        super();
        tabFragment = mainTabFragment;
    }

    public void onPageSelected(int position)
    {
        ((RadioButton)tabFragment.tabRadioGroup.getChildAt(position)).setChecked(true);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    public void onPageScrollStateChanged(int state)
    {
    }
}
