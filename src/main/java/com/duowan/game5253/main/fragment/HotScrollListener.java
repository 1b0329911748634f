/*
 * Turns the hot list's slide on while the first visible row is one of the first five items (index
 * 0 to 4), and off once the list scrolls further.
 */
package com.duowan.game5253.main.fragment;

import android.widget.AbsListView;

class HotScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final GameHotFragment fragment;

    HotScrollListener(GameHotFragment hotFragment)
    {
        super();
        fragment = hotFragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // For example, firstVisibleItem 4 turns it on and 5 turns it off; the call repeats on
        // every scroll callback even when the value has not changed.
        if(firstVisibleItem < 5)
            fragment.setSlideActive(true);
        else
            fragment.setSlideActive(false);
    }

    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
    }
}
