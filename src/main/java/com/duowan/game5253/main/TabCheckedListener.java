/*
 * Forwards each tab change in the main RadioGroup to MainActivity.selectTab, including changes
 * made in code by check or setChecked.
 */
package com.duowan.game5253.main;

import android.widget.RadioGroup;

class TabCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{
    final MainActivity activity;

    TabCheckedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        activity.selectTab(checkedId);
    }
}
