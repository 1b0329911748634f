package com.duowan.game5253.main.fragment;

import android.support.v4.view.bx;
import android.widget.RadioButton;

class TabPageChangeListener
    implements bx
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
    public void a(int i)
    {
        ((RadioButton)tabFragment.tabRadioGroup.getChildAt(i)).setChecked(true);
    }

    public void a(int i, float f, int j)
    {
    }

    public void b(int i)
    {
    }
}
