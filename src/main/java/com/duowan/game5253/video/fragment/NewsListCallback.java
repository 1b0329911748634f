/*
 * Delivers a page of news summaries to NewsFragment. Either outcome ends the loading state, and a
 * non-null page is appended only when handlePageResult accepts its range.
 */
package com.duowan.game5253.video.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.NewsSummaryList;

/**
 * Callback for article summary list
 */
class NewsListCallback extends ActivityCallback {
    final NewsFragment fragment;

    NewsListCallback(NewsFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        handleNewsSummary((NewsSummaryList) obj);
    }

    @Override
    public void onError(Exception ex) {
        fragment.onLoadComplete();
    }

    public void handleNewsSummary(NewsSummaryList list) {
        // onLoadComplete runs before any check, so the loading state ends even for a null list.
        fragment.onLoadComplete();
        if(list != null && fragment.handlePageResult(list.range)) {
            fragment.getAdapter().addAll(list.newsSummary);
        }
    }

}
