package com.duowan.game5253.main.fragment;

import android.widget.AbsListView;

class HotScrollListener
    implements android.widget.AbsListView.OnScrollListener
{

    final GameHotFragment fragment;

    HotScrollListener(GameHotFragment gamehotfragment)
    {
        super();
        fragment = gamehotfragment;
    }

    /**
     * The slide stays active while the first visible item index is below 5, that is, for rows 0 to
     * 4.
     */
    public void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        if(i < 5)
            fragment.setSlideActive(true);
        else
            fragment.setSlideActive(false);
    }

    public void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
