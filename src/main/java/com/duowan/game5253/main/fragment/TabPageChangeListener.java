package com.duowan.game5253.main.fragment;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class TabPageChangeListener
    implements ViewPager.OnPageChangeListener
{

    final MainTabBaseFragment tabFragment;

    TabPageChangeListener(MainTabBaseFragment maintabbasefragment)
    {
        super();
        tabFragment = maintabbasefragment;
    }

    /**
     * Button and page indexes match. Checking the button makes TabCheckedChangeListener set the
     * same page again.
     */
    public void onPageSelected(int i)
    {
        ((RadioButton)tabFragment.tabRadioGroup.getChildAt(i)).setChecked(true);
    }

    public void onPageScrolled(int i, float f, int j)
    {
    }

    public void onPageScrollStateChanged(int i)
    {
    }
}
