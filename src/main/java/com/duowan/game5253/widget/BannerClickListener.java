/*
 * Reads the SlideItem stored as the clicked view's tag and opens it through WebActivity with
 * SlideView's context. The slide title is passed for both of the last two arguments.
 */
package com.duowan.game5253.widget;

import android.view.View;

import com.duowan.article.SlideItem;
import com.duowan.game5253.WebActivity;

/**
 * Click on an article slide: opens the article, shared under the slide's title.
 */
class BannerClickListener implements View.OnClickListener {
	final SlideView slideView;

	BannerClickListener(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onClick(View view) {
		// The tag must be a SlideItem or null; a view without a tag does nothing.
		SlideItem slideItem = (SlideItem) view.getTag();
		if (slideItem != null) {
			WebActivity.startArticle(slideView.context, slideItem.id, slideItem.title, slideItem.title);
		}
	}
}
