/*
 * Opens the article for a tapped banner page and logs the video_news_head event. NewsBannerAdapter
 * tags each page with its position, and that tag selects the slide item whose id goes to
 * WebActivity.
 */
package com.duowan.game5253.video.fragment;

import android.view.View;

import com.duowan.article.SlideItem;
import com.duowan.game5253.WebActivity;

/**
 * Deal with the view paper click action.
 */
class NewsBannerClickListener implements View.OnClickListener {
    final NewsBannerAdapter adapter;
    NewsBannerClickListener(NewsBannerAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        // Pages whose slide item was null get no tag, so taps on them do nothing.
        if (v.getTag() != null) {
            // The tag is an Integer position, and going through a string and back gives the same
            // index: tag 2 reads slideItems.get(2).
            final SlideItem tag = (SlideItem) adapter.banners.slideItems.get(Integer.parseInt(String.valueOf(v.getTag())));
            WebActivity.startArticle(adapter.fragment.getActivity(), tag.id, "5253", "5253");
            com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "video_news_head");
        }
    }
}
