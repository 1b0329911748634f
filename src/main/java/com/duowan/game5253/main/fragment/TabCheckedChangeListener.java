/*
 * Moves the ViewPager to the page of the newly checked tab button, using the TabInfo stored in the
 * button's tag, and logs that tab's umengKey as an analytics event.
 */
package com.duowan.game5253.main.fragment;

import android.widget.RadioGroup;

class TabCheckedChangeListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final MainTabBaseFragment tabFragment;

    TabCheckedChangeListener(MainTabBaseFragment mainTabFragment)
    {
        super();
        tabFragment = mainTabFragment;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        TabInfo tabInfo = (TabInfo)group.findViewById(checkedId).getTag();
        // A button without a TabInfo tag is ignored; this callback also fires when
        // TabPageChangeListener checks a button after a swipe.
        if(tabInfo != null)
        {
            tabFragment.viewPager.setCurrentItem(tabInfo.position);
            com.umeng.analytics.MobclickAgent.onEvent(group.getContext(), tabInfo.umengKey);
        }
    }
}
