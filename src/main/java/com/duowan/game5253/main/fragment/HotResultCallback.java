package com.duowan.game5253.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.article.SlideList;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.main.GameItemMapper;

class HotResultCallback extends ActivityCallback
{

    final GameHotFragment fragment;

    HotResultCallback(GameHotFragment gamehotfragment, FragmentActivity fragmentactivity)
    {
        super(fragmentactivity);
        fragment = gamehotfragment;
    }

    /**
     * A null list leaves the header slide unchanged. Otherwise the list is mapped to a GameItem
     * and sized by the fragment's screen width and header height.
     */
    public void onHotDataLoaded(SlideList slidelist)
    {
        if(slidelist != null)
        {
            GameItem gameitem = GameItemMapper.fromLite(slidelist);
            fragment.headerSlide.bindSlides(gameitem, -1, fragment.screenWidth, fragment.headerHeight);
        }
    }

    public void onSuccess(Object obj)
    {
        onHotDataLoaded((SlideList)obj);
    }

    /**
     * Errors are ignored, so the header keeps its last content.
     */
    public void onError(Exception exception)
    {
    }
}
