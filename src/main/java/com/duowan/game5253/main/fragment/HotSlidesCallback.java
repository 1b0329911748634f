/*
 * Fills GameHotFragment's header slide once the slide list arrives. onSuccess casts the result to
 * SlideList, and onSlidesLoaded reads the fragment's headerSlide, screenWidth and headerHeight
 * fields directly.
 */
package com.duowan.game5253.main.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.article.SlideList;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.main.GameItemMapper;

class HotSlidesCallback extends ActivityCallback
{

    final GameHotFragment fragment;

    HotSlidesCallback(GameHotFragment hotFragment, FragmentActivity activity)
    {
        super(activity);
        fragment = hotFragment;
    }

    /**
     * A null list leaves the header slide unchanged. Otherwise the list is mapped to a GameItem
     * and sized by the fragment's screen width and header height.
     */
    public void onSlidesLoaded(SlideList slideList)
    {
        if(slideList != null)
        {
            GameItem gameItem = GameItemMapper.fromLite(slideList);
            // The size fields are read when the slides arrive, so headerSlide, screenWidth and
            // headerHeight must already be set by then.
            fragment.headerSlide.bindSlides(gameItem, -1, fragment.screenWidth, fragment.headerHeight);
        }
    }

    public void onSuccess(Object result)
    {
        onSlidesLoaded((SlideList)result);
    }

    /**
     * Errors are ignored, so the header keeps its last content.
     */
    public void onError(Exception exception)
    {
    }
}
