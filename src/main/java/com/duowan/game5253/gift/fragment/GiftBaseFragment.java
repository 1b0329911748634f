/*
 * Base for the paged gift lists: subclasses supply an adapter and a loadData request, then feed
 * each answer into updateList. onCreateView inflates the layout and wires the list with a blank
 * header and an EmptyView footer. onViewCreated installs the adapter, resets paging to page 0 and
 * shows the empty view. currentPage holds the page the next loadData asks for, taken from each
 * answer's page count. The empty view stands in for the list until page 0 arrives, showing a
 * spinner, a no-data message or a retry message.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.widget.EmptyView;

import java.util.List;

public abstract class GiftBaseFragment extends GameBaseFragment {
    private BaseListAdapter adapter;
    EmptyView emptyView;
    private int currentPage;
    AbsListView.OnScrollListener scrollListener;
    /**
     * Set once page 0 has loaded successfully and reset only when the view is created; while
     * false, a failed first page shows retry and the empty view shows its spinner.
     */
    boolean hasData;
    /**
     * Only false is assigned in this class; updateList appends a page other than page 0 only while
     * this is true.
     */
    boolean isLoadingMore;
    boolean isLastPage;
    private View headerView;
    EmptyView footerView;
    ListView listView;

    protected abstract void loadData();

    protected abstract BaseListAdapter newAdapter();

    protected int getLayoutResId() {
        return 2130968671;
    }

    public BaseListAdapter getAdapter() {
        return this.adapter;
    }

    public int getCurrentPage() {
        return this.currentPage;
    }

    public boolean isDataLoaded() {
        return this.hasData;
    }

    /**
     * The empty view shows its spinner only while nothing has loaded.
     */
    protected void showEmptyState() {
        this.listView.setVisibility(View.INVISIBLE);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.setLoading(!this.hasData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        this.emptyView = (EmptyView) view.findViewById(2131493039);
        initListView((ListView) view.findViewById(2131493038));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.adapter = newAdapter();
        this.listView.setAdapter(this.adapter);
        // Paging restarts at page 0 each time the view is created, so a recreated view reloads
        // from the first page into a new adapter.
        this.currentPage = 0;
        this.isLastPage = false;
        this.hasData = false;
        this.isLoadingMore = false;
        this.footerView.showMessage("", null);
        this.emptyView.setLoading(!this.hasData);
        this.emptyView.setVisibility(View.VISIBLE);
        this.listView.setVisibility(View.INVISIBLE);
        // When not yet marked visible, the first page loads at once; otherwise the first load is
        // left to onFirstLoad.
        if (!this.visibleToUser) {
            loadData();
        }
    }

    protected void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    protected void initListView(ListView listView) {
        this.listView = listView;
        this.headerView = new View(getActivity());
        this.headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.footerView = new EmptyView(getActivity());
        // The footer is 40 dp tall, converted to pixels for the current screen.
        this.footerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtils.dipToPx(getActivity(), 40)));
        // Header and footer are added here, before onViewCreated calls setAdapter, which is the
        // order older ListView versions require.
        listView.addHeaderView(this.headerView);
        listView.addFooterView(this.footerView);
        listView.setOnScrollListener(new GiftBaseScrollListener(this));
    }

    /**
     * Applies a loaded page. A page index of 0 replaces the list; later pages are appended
     * only while a load-more for the current page is pending.
     */
    protected void updateList(boolean success, int pageIndex, int pageCount, List items) {
        if (pageIndex == 0) {
            if (success) {
                this.adapter.clearItems(true);
                this.adapter.addAll(items);
                this.currentPage = pageCount;
                this.hasData = true;
                // Example: page 0 is requested and the answer's page index is 1, so currentPage
                // becomes 1 and isLastPage is false; an answer of 0 marks page 0 as the last page.
                this.isLastPage = pageIndex == pageCount;
                this.isLoadingMore = false;
                // Only an empty first page that is also the last page shows the no-data message;
                // any other success shows the list.
                if (this.isLastPage && (items == null || items.size() == 0)) {
                    this.emptyView.showMessage("没有数据", null);
                    this.emptyView.setVisibility(View.VISIBLE);
                    this.listView.setVisibility(View.INVISIBLE);
                } else {
                    this.footerView.showMessage("", null);
                    this.emptyView.setVisibility(View.GONE);
                    this.listView.setVisibility(View.VISIBLE);
                }
            } else if (!this.hasData) {
                this.emptyView.showMessage("点击重试", new GiftBaseClickListener(this));
                this.emptyView.setVisibility(View.VISIBLE);
                this.listView.setVisibility(View.INVISIBLE);
            }
        }
        // Only a result for the page currentPage names is appended, so a repeated or stale result
        // for an earlier page is ignored.
        if (this.isLoadingMore && pageIndex != 0 && pageIndex == this.currentPage) {
            if (success) {
                this.adapter.addAll(items);
                this.currentPage = pageCount;
                this.isLastPage = pageIndex == pageCount;
            }
            // A failed page leaves currentPage unchanged, so the next load asks for the same page
            // again.
            this.isLoadingMore = false;
            this.footerView.showMessage("", null);
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        // Both are set by the time onViewCreated has run; before that, the first load is skipped
        // here.
        if (this.listView != null && this.adapter != null) {
            loadData();
        }
    }

    protected void setTopMargin(int topMargin) {
        // The cast needs emptyView's parent to be a FrameLayout, or it throws ClassCastException.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.emptyView.getLayoutParams();
        lp.topMargin = topMargin;
        this.emptyView.requestLayout();
    }

    protected void setHeaderHeight(int height) {
        // Layout is requested only when the height actually changes, so repeated calls with the
        // same height cost nothing.
        if (this.headerView.getLayoutParams().height != height) {
            this.headerView.getLayoutParams().height = height;
            this.headerView.requestLayout();
        }
    }
}
