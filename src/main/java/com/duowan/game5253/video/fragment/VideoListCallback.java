/*
 * Returns a page of video news items to VideoFragment. Loading ends on success or error. Items are
 * appended only for a non-null list whose range handlePageResult accepts.
 */
package com.duowan.game5253.video.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.article.NewsList;

class VideoListCallback extends ActivityCallback {
    final VideoFragment fragment;
    VideoListCallback(VideoFragment fragment, FragmentActivity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        handleNewsList((NewsList) obj);
    }

    @Override
    public void onError(Exception ex) {
        fragment.onLoadComplete();
    }

    public void handleNewsList(NewsList list) {
        fragment.onLoadComplete();
        if(list != null ) {
            // handlePageResult decides from the range whether this page is taken; when it returns
            // false the items are dropped.
            if(fragment.handlePageResult(list.range)) {
                fragment.getAdapter().addAll(list.newsItems);
            }
        }
    }
}
