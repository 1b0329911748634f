/*
 * Shows one type of gift as a timeline. Each GiftListResult for this fragment's type is flattened
 * into date headers, each followed by that date's gifts, and is appended page by page through
 * GiftBaseFragment. The list's blank header is currentOffset plus headerHeight tall, so its
 * content starts below that space; resetOffset and collapseOffset switch the offset between a
 * width-based default and 0. The parent, held as a GiftListHost, restores scrolling through
 * onParentResume, onParentPause and setScrollOffset, which posts a RestoreScrollRunnable to the
 * list.
 */
package com.duowan.game5253.gift.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.api.GiftApi;
import com.duowan.game5253.gift.list.TimelineAdapter;
import com.duowan.game5253.main.fragment.GameGiftFragment;
import com.duowan.game5253.result.GiftListResult;
import com.duowan.jce.GiftListType;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class LatestGiftFragment extends GiftBaseFragment {
    private int index;
    GiftListHost offsetListener;
    ListView list;
    int headerHeight;
    private int defaultOffset;
    private Handler handler;
    int currentOffset;
    int totalScroll;
    private AbsListView.OnScrollListener offsetScrollListener;
    private RestoreScrollRunnable scrollRunnable;
    private int type;

    /**
     * new Handler() binds to the Looper of the thread that constructs the fragment, so that thread
     * must have one.
     */
    public LatestGiftFragment() {
        this.offsetScrollListener = new LatestGiftScrollListener(this);
        this.scrollRunnable = new RestoreScrollRunnable(this);
        this.handler = new Handler();
    }

    /**
     * visibleToUser is set here, before onViewCreated reads it to decide whether to load at once.
     */
    public static LatestGiftFragment newInstance(int index, int type, boolean visibleToUser) {
        LatestGiftFragment instance = new LatestGiftFragment();
        instance.visibleToUser = visibleToUser;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putInt("type", type);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * Scans from the end for the last Long, which is the date header of the last group shown; a
     * null list, or one with no Long, gives null.
     */
    private Long lastLongOf(List items) {
        if (items == null) {
            return null;
        }
        for (int i = items.size() - 1; i >= 0; i--) {
            Object item = items.get(i);
            if (item instanceof Long) {
                return (Long) item;
            }
        }
        return null;
    }

    /**
     * Flattens the date-keyed map into a list of date headers followed by their gifts.
     * The first date is skipped when it equals the last date already shown.
     */
    private List buildGiftList(Long startDate, Map map) {
        if (map == null) {
            return null;
        }
        Long[] dates = new Long[map.size()];
        map.keySet().toArray(dates);
        // With the dates in DescendingLongComparator's order, a page continues the date that the
        // previous page ended on.
        Arrays.sort(dates, new DescendingLongComparator(this));
        List giftList = new ArrayList();
        for (int i = 0; i < dates.length; i++) {
            Long date = dates[i];
            // Example: the list already ends under date D and the new page's first key is also D,
            // so no second D header is added and its gifts join the group already shown. A null
            // startDate never equals a date, so every header is kept.
            if (i > 0 || !date.equals(startDate)) {
                giftList.add(date);
            }
            // Each map value must be a Collection, or this cast throws.
            giftList.addAll((Collection) map.get(date));
        }
        return giftList;
    }

    private void updateHeights() {
        // While nothing has loaded, the empty view's top margin matches the header, so its message
        // sits below the same space.
        setHeaderHeight(this.currentOffset + this.headerHeight);
        if (!isDataLoaded()) {
            setTopMargin(this.currentOffset + this.headerHeight);
        }
    }

    public int getIndex() {
        return this.index;
    }

    @Override
    protected void loadData() {
        GiftApi.findGiftList(GiftListType.fromCode(this.type), getCurrentPage(), true);
    }

    @Override
    protected BaseListAdapter newAdapter() {
        return new TimelineAdapter(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.index = getArguments().getInt("index");
        this.type = getArguments().getInt("type");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // Example: a screen 1080 px wide gives 1080 × 0.46 = 496.8, truncated to an offset of 496.
        this.defaultOffset = (int) (getActivity().getResources().getDisplayMetrics().widthPixels * 0.46);
        this.currentOffset = this.defaultOffset;
        this.headerHeight = getActivity().getResources().getDimensionPixelSize(2131296290);
        updateHeights();
        setScrollListener(this.offsetScrollListener);
        // The result of getParentFragment() must be a GameGiftFragment, or this cast throws.
        this.offsetListener = (GameGiftFragment) getParentFragment();
    }

    @Override
    protected void initListView(ListView listView) {
        super.initListView(listView);
        this.list = listView;
    }

    /**
     * The timeline's adapter, whose items are the date headers and gifts of the list.
     */
    BaseListAdapter getGiftAdapter() {
        return getAdapter();
    }

    public int getTotalScroll() {
        return this.totalScroll;
    }

    public void resetOffset() {
        this.currentOffset = this.defaultOffset;
        updateHeights();
    }

    public void collapseOffset() {
        this.currentOffset = 0;
        updateHeights();
    }

    /**
     * Example with currentOffset 496: y = -100 is above -496 and is posted as is. For y = -600,
     * the offset is clamped to -496 only when totalScroll is above -496; otherwise nothing is
     * posted.
     */
    public void setScrollOffset(int y) {
        if (y > (-this.currentOffset)) {
            this.handler.removeCallbacks(this.scrollRunnable);
            this.scrollRunnable.firstVisible = 0;
            this.scrollRunnable.offsetTop = y;
            this.list.post(this.scrollRunnable);
        } else if (this.totalScroll > (-this.currentOffset)) {
            this.handler.removeCallbacks(this.scrollRunnable);
            this.scrollRunnable.firstVisible = 0;
            this.scrollRunnable.offsetTop = -this.currentOffset;
            this.list.post(this.scrollRunnable);
        }
    }

    /**
     * The host tab calls this from its own resume: the list goes back to the offset it last
     * reported, where the host's header expects it.
     */
    public void onParentResume() {
        setScrollOffset(this.totalScroll);
    }

    /**
     * The host tab calls this from its own pause: a list position still waiting to be applied is
     * dropped.
     */
    public void onParentPause() {
        this.list.removeCallbacks(this.scrollRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(GiftListResult event) {
        // Every registered instance receives every gift list, so results for other types are
        // skipped.
        if (event.request.type == this.type) {
            List list = null;
            if (event.response != null) {
                // Only pages after page 0 look at the items already shown; page 0 starts with no
                // previous date, so it keeps all of its headers.
                if (event.request.paging.pageIndex != 0) {
                    list = getAdapter().getItems();
                }
                list = buildGiftList(lastLongOf(list), event.response.list);
            }
            int newTotalPageCount = 0;
            if (!(event.response == null || event.response.paging == null)) {
                newTotalPageCount = event.response.paging.pageIndex;
            }
            updateList(event.isSuccess(), event.request.paging.pageIndex, newTotalPageCount, list);
        }
    }
}
