/*
 * onCreateView finds the views and wires the two tab buttons. onViewCreated then sizes the
 * carousel, attaches the pager adapter, page listener and pull handler, and registers for bus
 * events, so every later method needs both to have run. Scroll reports come in through
 * onOffsetChanged and become the header's top margin, and results come as GiftListResult events on
 * the main thread. Resume and pause pass on to every page and to the carousel's auto-scroll.
 */
package com.duowan.game5253.main.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.duowan.game5253.R;
import com.duowan.game5253.gift.fragment.GiftListHost;
import com.duowan.game5253.gift.fragment.LatestGiftFragment;
import com.duowan.game5253.gift.view.CarouselView;
import com.duowan.game5253.result.GiftListResult;
import com.duowan.game5253.widget.EmptyView;

import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Gift tab: the newest and the exclusive gift lists in a pager, with the carousel and the tab bar
 * lying over the lists' tops. The header moves up with the list on screen until only the tab bar
 * is left, and the other list follows, so both show the same header. Pulling down reloads both
 * lists; until the first list has arrived the tab shows loading, then retry on failure.
 */
public class GameGiftFragment extends MainBaseFragment implements GiftListHost {
    RadioGroup tabGroup;
    GiftPagerAdapter adapter;
    ViewPager viewPager;
    EmptyView emptyView;
    /**
     * The carousel and the tab bar. Its top goes below 0 as the list on screen leaves its top.
     */
    View listContainer;
    /**
     * Set by the first list that arrives.
     */
    boolean dataLoaded;
    /**
     * Set from a pull until a list arrives.
     */
    boolean refreshPending;
    private PtrFrameLayout ptrFrame;
    private CarouselView carouselView;
    /**
     * Set once in onViewCreated and passed with every carousel setData.
     */
    private int carouselWidth;
    private int carouselHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gift_main_fragment, container, false);
        ptrFrame = (PtrFrameLayout) root.findViewById(R.id.ptr_frame);
        listContainer = root.findViewById(R.id.header_view);
        carouselView = (CarouselView) root.findViewById(R.id.carousel_view);
        tabGroup = (RadioGroup) root.findViewById(R.id.tab_view);
        viewPager = (ViewPager) root.findViewById(R.id.viewpager);
        emptyView = (EmptyView) root.findViewById(R.id.empty);
        root.findViewById(R.id.rb_latest).setOnClickListener(new LatestTabClickListener(this));
        root.findViewById(R.id.rb_exclusive).setOnClickListener(new ExclusiveTabClickListener(this));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Paired with the unregister in onDestroyView, so events reach this fragment only while
        // its view exists.
        EventBus.getDefault().register(this);
        // The same 46% of the width that the lists leave free above their first row.
        carouselWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080-pixel-wide screen gives 1080 * 0.46 = 496.8, cut to 496.
        carouselHeight = (int) (carouselWidth * 0.46);
        carouselView.setData(null, carouselWidth, carouselHeight);
        adapter = new GiftPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new GiftPageChangeListener(this));
        ptrFrame.setPtrHandler(new GiftRefreshHandler(this));
        // Loading stays until the first result event decides between the lists and the retry
        // message.
        emptyView.setLoading(true);
    }

    /**
     * Only the list on screen moves the header: by its scroll (offset is 0 at the top and negative
     * below), at most by the carousel's height.
     */
    void setHeaderOffset(LatestGiftFragment fragment, int offset) {
        // A null fragment is ignored as well as one whose index is not the current page.
        if (fragment == null || fragment.getIndex() != viewPager.getCurrentItem()) {
            return;
        }
        // Example with carouselHeight 496: offset -200 gives top -200, and offset -800 gives -496,
        // leaving only the tab bar.
        int top = Math.max(offset, -carouselHeight);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) listContainer.getLayoutParams();
        // Only a changed margin calls requestLayout, so repeated reports of the same offset cost
        // no layout pass.
        if (params.topMargin != top) {
            params.topMargin = top;
            listContainer.requestLayout();
        }
        // 1 - index picks the other of the two pages, 0 for 1 and 1 for 0, and that page gets the
        // raw offset, not the clamped top.
        adapter.setScrollOffset(1 - fragment.getIndex(), offset);
    }

    public void onOffsetChanged(LatestGiftFragment fragment, int offset) {
        setHeaderOffset(fragment, offset);
    }

    /**
     * Page 0 of a list brings the carousel too.
     */
    public void onEventMainThread(GiftListResult result) {
        // Any result, success or failure, ends the pull spinner and clears the pending flag.
        refreshPending = false;
        ptrFrame.refreshComplete();
        if (result.isSuccess()) {
            dataLoaded = true;
            emptyView.setVisibility(View.GONE);
            // A later page, or page 0 with no carousel list, leaves the current slides.
            if (result.request.paging.pageIndex == 0 && result.response.lunboList != null) {
                carouselView.setData(result.response.lunboList, carouselWidth, carouselHeight);
            }
        } else if (!dataLoaded) {
            emptyView.showMessage("点击重试", new GiftRefreshClickListener(this));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resumeAll();
        carouselView.setAutoScroll(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        adapter.pauseAll();
        carouselView.setAutoScroll(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
