package com.duowan.game5253.video.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;

import com.duowan.article.AppRankType;
import com.duowan.article.NewsItem;
import com.duowan.game5253.R;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.video.adapter.VideoListAdapter;
import com.duowan.game5253.widget.SlideView;

/**
 * Video list page; visible rows slide automatically while the list is idle.
 */
public class VideoFragment extends PullToRefreshFragment {
    int categoryId;
    /**
     * createAdapter reads this field. If it runs before onCreate sets it, the adapter gets Java's
     * default of 0.
     */
    private int appType;

    /**
     * Set the slide item's scroll status.(start scroller or stop scroller)
     */
    void setItemsSlideState(View view, boolean slide) {
        // The caller must pass a ListView; any other view fails the cast.
        ListView listView = (ListView) view;
        int firstVisibleItem = listView.getFirstVisiblePosition();
        int lastVisibleItem = listView.getLastVisiblePosition();
        // Child indexes are relative to the first visible row while adapter indexes are absolute.
        // With rows 10 to 14 visible, children 0 to 4 map to items 10 to 14.
        for (int i = 0; i <= lastVisibleItem - firstVisibleItem; i++) {
            Adapter adapter = listView.getAdapter();
            // Only NewsItem rows carry a slide row; other items are skipped.
            if(adapter.getItem(i + firstVisibleItem) != null
                    && adapter.getItem(i + firstVisibleItem) instanceof NewsItem){
                setSlideState((SlideView) listView.getChildAt(i).findViewById(R.id.slide_view), slide);
            }
        }
    }

    /**
     * Set the slideView's scroll status.(start scroller or stop scroller)
     */
    private void setSlideState(SlideView slideView, boolean slide) {
        // Rows without a slide_view view give null here and are skipped.
        if (slideView != null) {
            slideView.setAutoScroll(slide);
        }
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new VideoListAdapter(getActivity(), new VideoActionListener(this), appType);
    }

    @Override
    protected void loadData(int pageIndex, int pageSize) {
        AppDailyApi.fetchRecomApps(new VideoListCallback(this, getActivity()), appType, pageIndex, pageSize);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null. A missing "EAppType" falls back to the DEFAULT rank
        // code.
        appType = getArguments().getInt("EAppType", AppRankType.DAILY.getCode());
    }

    @Override
    protected void onListViewReady(ListView listView) {
        pullToRefreshListView.setOnScrollListener(new VideoScrollListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible rows resume sliding here and stop in onPause() and onStop().
        setItemsSlideState(pullToRefreshListView.getRefreshableView(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        setItemsSlideState(pullToRefreshListView.getRefreshableView(), false);
    }

    @Override
    public void onStop() {
        super.onStop();
        setItemsSlideState(pullToRefreshListView.getRefreshableView(), false);
    }
}
