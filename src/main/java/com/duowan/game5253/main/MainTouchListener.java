/*
 * Touch handler shared by MainActivity's scan, search and header views; it closes the library
 * tab's open drop-down menu.
 */
package com.duowan.game5253.main;

import android.view.MotionEvent;
import android.view.View;

import com.duowan.game5253.R;

class MainTouchListener
    implements android.view.View.OnTouchListener
{
    final MainActivity activity;

    MainTouchListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // on the library tab a touch elsewhere closes the open drop-down menu and consumes the event
        if(activity.currentTabId == R.id.tab_library && activity.menuView != null && activity.menuCheckBox != null && activity.menuView.getVisibility() == View.VISIBLE)
        {
            activity.menuView.setVisibility(View.GONE);
            activity.menuCheckBox.setChecked(false);
            activity.menuCheckBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0x7f020031, 0);
            // The first tap after the menu opens therefore only closes it. With no open menu,
            // returning false lets the scan or search click go ahead.
            return true;
        } else
        {
            return false;
        }
    }
}
