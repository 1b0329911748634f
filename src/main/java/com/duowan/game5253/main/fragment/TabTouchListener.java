/*
 * Touch handler for each tab button that first closes the popup recorded by MainTabBaseFragment's
 * onEvent. When both the popup view and its toggle are known and the popup is visible, it hides
 * the popup, unchecks the toggle, resets its right drawable and returns true, consuming that touch
 * event. Otherwise it returns false and the button handles the touch as usual.
 */
package com.duowan.game5253.main.fragment;

import android.view.MotionEvent;
import android.view.View;

//触摸选项卡时隐藏弹出框
class TabTouchListener
    implements android.view.View.OnTouchListener
{

    final MainTabBaseFragment tabFragment;

    TabTouchListener(MainTabBaseFragment mainTabFragment)
    {
        super();
        tabFragment = mainTabFragment;
    }

    public boolean onTouch(View view, MotionEvent event)
    {
        if(tabFragment.popupView != null && tabFragment.popupToggle != null)
        {
            if(tabFragment.popupView.getVisibility() == View.VISIBLE)
            {
                tabFragment.popupView.setVisibility(View.GONE);
                tabFragment.popupToggle.setChecked(false);
                tabFragment.popupToggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0x7f020031, 0);
                return true;
            }
        } else
        {
            return false;
        }
        return false;
    }
}
