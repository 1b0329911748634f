/*
 * Shows a paged pull-to-refresh list of news summaries, with an auto-scrolling banner pager as the
 * list header. loadData requests each summary page and, for the first page only, the banner
 * slides. NewsListCallback appends the summaries, and NewsBannerCallback passes the slides to
 * bindBanners. Banner auto-scroll runs only while the fragment is visible, the list is near the
 * top and the pager has pages. Scroll and page listeners, visibility changes and resume, pause and
 * stop switch it on and off through shared state such as firstVisibleItem.
 */
package com.duowan.game5253.video.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DebugLog;
import com.duowan.article.ArticleInfo;
import com.duowan.article.SlideList;
import com.duowan.game5253.R;
import com.duowan.game5253.WebActivity;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.video.adapter.NewsListAdapter;
import com.duowan.game5253.widget.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Game News List View
 */
public class NewsFragment extends PullToRefreshFragment {

    /**
     * Header height as a share of screen width: a 1000-pixel-wide screen gives (int)(1000 ×
     * 0.6111111) = 611 pixels.
     */
    private static final float BANNER_RATIO = 0.6111111F;
    private AutoScrollViewPager bannerPager;

    private CirclePageIndicator bannerIndicator;
    private String channelId;

    @Override
    protected BaseListAdapter createAdapter() {
        return new NewsListAdapter(getActivity());
    }

    @Override
    protected void loadData(int startPos, int pageSize) {
        // Banners are requested only for the first page (startPos below 1), so loading later pages
        // does not rebuild the pager.
        if(startPos < 1) {
            // 读取轮播图
            AppDailyApi.fetchNewsSlideList(new NewsBannerCallback(this,getActivity()), channelId);
        }
        // The summary request runs for every page; its callback ends the loading state and appends
        // accepted results.
        AppDailyApi.fetchNewsSummary(new NewsListCallback(this, getActivity()), startPos, pageSize);
    }

    @Override
    protected void onListViewReady(ListView listView) {
        super.onListViewReady(listView);

        // Setup headers
        View headers = getActivity().getLayoutInflater().inflate(R.layout.news_header, null);
        // bannerPager and bannerIndicator stay null until this runs, and bindBanners uses them
        // without a check, so banner results must arrive after this method.
        bannerPager = (AutoScrollViewPager) headers.findViewById(R.id.pager);
        bannerIndicator = (CirclePageIndicator) headers.findViewById(R.id.circle_indicator);

        // Calculate the right height according to real screen width.
        int bannerHeight = (int) (listView.getContext().getResources().getDisplayMetrics().widthPixels * BANNER_RATIO);
        AbsListView.LayoutParams bannerParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        headers.setLayoutParams(bannerParams);

        // The added header shifts the click positions that onItemClick receives.
        listView.addHeaderView(headers);

        listView.setDividerHeight(0);
        listView.setSelector(R.drawable.common_selector);

        // This listener records firstVisibleItem and toggles banner auto-scroll as the list moves.
        pullToRefreshListView.setOnScrollListener(new NewsScrollListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // exclude header view offset.
        BaseListAdapter adapter = getAdapter();
        if(adapter == null) {
            return;
        }

        // The first two list positions are treated as header rows, so position 2 reads adapter
        // item 0 and position 5 reads item 3.
        ArticleInfo articleInfo = (ArticleInfo) adapter.getItem(position - 2);
        if(articleInfo != null) {
            WebActivity.startArticle(getActivity(), articleInfo.iId,
                    articleInfo.sTitle, articleInfo.sSummary);
            com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "video_news_list");
        }
    }

    /**
     * Bind data to views.
     */
    void bindBanners(SlideList list) {
        // A null list leaves the current banner as it is.
        if(list == null) return;

        // Each call builds a new adapter and re-links the indicator to the pager.
        NewsBannerAdapter bannerAdapter = new NewsBannerAdapter(this, list);
        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setSlideBorderMode(2);
        bannerIndicator.setViewPager(bannerPager);
        // The listener goes on the indicator, not the pager, and each selected page asks for
        // auto-scroll again.
        bannerIndicator.setOnPageChangeListener(new NewsPageChangeListener(this));
    }

    /**
     * Index of the first visible list row, written by NewsScrollListener; values below 5 count as
     * near the top, where the banner may auto-scroll.
     */
    int firstVisibleItem;
    /**
     * 开始轮播
     */
    private void startBannerAutoScroll() {
        // Every condition must hold: the pager has an adapter with at least one page, the list is
        // near the top, scrolling is not already running, and the fragment is user-visible. The
        // running check keeps repeated calls from restarting it.
        if (bannerPager != null && bannerPager.getAdapter() != null
                && bannerPager.getAdapter().getCount() != 0 && firstVisibleItem < 5
                && !bannerPager.isAutoScrolling() && getUserVisibleHint()) {
            bannerPager.startAutoScroll(3000L);
        }
    }
    /**
     * 轮播
     */
    void updateAutoScroll(boolean start) {
        DebugLog.log(start);
        if(bannerPager != null) {
            // true goes through every check in startBannerAutoScroll, while false pauses without
            // conditions.
            if (start) {
                startBannerAutoScroll();
            } else {
                bannerPager.pauseAutoScroll();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        DebugLog.log(isVisibleToUser);
        // Becoming hidden pauses the banner; becoming visible restarts it only when
        // startBannerAutoScroll's conditions hold.
        updateAutoScroll(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        startBannerAutoScroll();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(bannerPager != null) {
            bannerPager.pauseAutoScroll();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(bannerPager != null) {
            bannerPager.pauseAutoScroll();
        }
    }
}
