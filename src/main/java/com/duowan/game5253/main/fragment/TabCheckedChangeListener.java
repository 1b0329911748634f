package com.duowan.game5253.main.fragment;

import android.widget.RadioGroup;

class TabCheckedChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final MainTabBaseFragment tabFragment;

    TabCheckedChangeListener(MainTabBaseFragment maintabbasefragment)
    {
        super();
        tabFragment = maintabbasefragment;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // The checked id is a TabInfo id, which MainTabBaseFragment sets as the button id with the
        // TabInfo as its tag.
        TabInfo tabinfo = (TabInfo)radiogroup.findViewById(i).getTag();
        if(tabinfo != null)
        {
            tabFragment.viewPager.setCurrentItem(tabinfo.position);
            com.umeng.analytics.MobclickAgent.onEvent(radiogroup.getContext(), tabinfo.umengKey);
        }
    }
}
