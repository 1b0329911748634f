/*
 * Fills the PullToRefreshFragment hooks: createAdapter gives the article adapter, onListViewReady
 * adds the slide header once the list exists, and loadData fetches each page. The two callbacks
 * and the scroll listener are built with this fragment.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.ui.list.ImageTextAdapter;
import com.duowan.game5253.widget.SlideView;

/**
 * Hot list: recommended articles page by page under a header of slides, which turn by themselves
 * while the list is near its top.
 */
public class GameHotFragment extends PullToRefreshFragment {
    SlideView headerSlide;
    int screenWidth;
    /**
     * 16:9 of the screen width.
     */
    int headerHeight;
    /**
     * The end of the last page of hot items.
     */
    int extraOffset;

    @Override
    protected BaseListAdapter createAdapter() {
        return new ImageTextAdapter(getActivity());
    }

    @Override
    protected void onListViewReady(ListView listView) {
        super.onListViewReady(listView);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel width gives 9720 / 16 = 607, the integer division dropping .5.
        headerHeight = screenWidth * 9 / 16;
        View header = getActivity().getLayoutInflater().inflate(R.layout.hot_slide_header, null);
        // The header is inflated without a parent, so its size is set here, as AbsListView params
        // because a ListView holds it.
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight));
        headerSlide = (SlideView) header.findViewById(R.id.slide_view);
        listView.addHeaderView(header);
        pullToRefreshListView.setOnScrollListener(new HotScrollListener(this));
    }

    /**
     * The first page brings the slides too.
     */
    @Override
    protected void loadData(int page, int pageSize) {
        // page < 1 means the first page; the slide and hot requests go out together, with no order
        // between their answers.
        if (page < 1) {
            AppDailyApi.fetchNewsSlideList(new HotSlidesCallback(this, getActivity()), null);
        }
        AppDailyApi.fetchHotRecom(new HotPageCallback(this, getActivity()), page, pageSize);
    }

    void setSlideActive(boolean active) {
        headerSlide.setAutoScroll(active);
    }
}
