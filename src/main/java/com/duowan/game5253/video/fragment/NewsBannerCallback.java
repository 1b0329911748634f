/*
 * Receives the banner slide list loaded for NewsFragment and hands it to bindBanners. Load errors
 * are ignored, so the banner keeps whatever it already shows.
 */
package com.duowan.game5253.video.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.SlideList;

/**
 * Callback for view paper
 */
class NewsBannerCallback extends ActivityCallback {

    final NewsFragment fragment;

    NewsBannerCallback(NewsFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is cast to SlideList; bindBanners returns early when it is null.
        handleSlideList((SlideList) obj);
    }

    @Override
    public void onError(Exception ex) {

    }

    public void handleSlideList (SlideList list) {
        fragment.bindBanners(list);
    }
}
