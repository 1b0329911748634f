/*
 * Receives one page of hot recommendations and writes it into GameHotFragment's state. onSuccess
 * casts the result and passes it on. The fragment's extraOffset takes the range's end id, and
 * handlePageResult decides whether the items join the adapter. An error only ends the loading
 * state.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.article.HotRecommend;
import com.duowan.android.base.ui.ActivityCallback;

class HotPageCallback extends ActivityCallback
{

    final GameHotFragment fragment;

    HotPageCallback(GameHotFragment hotFragment, FragmentActivity activity)
    {
        super(activity);
        fragment = hotFragment;
    }

    /**
     * Load completion is signalled first, on success and on error alike, so loading never stays
     * active.
     */
    public void onHotPageLoaded(HotRecommend recommend)
    {
        fragment.onLoadComplete();
        if(recommend != null)
        {
            // The offset is stored even when the range is not new; items are appended only when
            // handlePageResult returns true.
            fragment.extraOffset = recommend.range.endId;
            if(fragment.handlePageResult(recommend.range))
                fragment.getAdapter().addAll(recommend.hotRecommend);
        }
    }

    public void onSuccess(Object result)
    {
        // A result of any other type throws ClassCastException here.
        onHotPageLoaded((HotRecommend)result);
    }

    public void onError(Exception exception)
    {
        fragment.onLoadComplete();
    }
}
