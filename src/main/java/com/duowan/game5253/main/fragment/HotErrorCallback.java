package com.duowan.game5253.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.article.HotRecommend;
import com.duowan.android.base.ui.ActivityCallback;

class HotErrorCallback extends ActivityCallback
{

    final GameHotFragment fragment;

    HotErrorCallback(GameHotFragment gamehotfragment, FragmentActivity fragmentactivity)
    {
        super(fragmentactivity);
        fragment = gamehotfragment;
    }

    /**
     * Load completion is signalled first, on success and on error alike, so loading never stays
     * active.
     */
    public void onHotPageLoaded(HotRecommend hotrecommend)
    {
        fragment.onLoadComplete();
        if(hotrecommend != null)
        {
            // The offset is stored even when the range is not new; items are appended only when
            // handlePageResult returns true.
            fragment.extraOffset = hotrecommend.range.endId;
            if(fragment.handlePageResult(hotrecommend.range))
                fragment.getAdapter().addAll(hotrecommend.hotRecommend);
        }
    }

    public void onSuccess(Object obj)
    {
        onHotPageLoaded((HotRecommend)obj);
    }

    public void onError(Exception exception)
    {
        fragment.onLoadComplete();
    }
}
