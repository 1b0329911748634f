/*
 * Shows a paged, pull-to-refresh game list below a row of filter tabs. onListViewReady calls
 * loadSearchCriteria, and GameSearchCallback builds the tabs through buildFilterMap and
 * buildFilterBoxes, one CheckBox per category, all sharing one FilterCheckedListener. Picks
 * collect in selectedFilters, which requestGames sends with gameType and a page number.
 * GameListCallback appends the results and advances paging through updateRequestedPage. Every tab
 * reuses the single filterList drop-down, which is closed by a tap on the list, a scroll-state
 * change, onStop or a visibility-hint change.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.article.AppInfo;
import com.duowan.article.FilterMaps;
import com.duowan.game5253.R;
import com.duowan.game5253.api.AppDailyApi;
import com.duowan.game5253.fragment.PullToRefreshFragment;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.gamelibrary.adapter.FilteredGameListAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameFragment extends PullToRefreshFragment {
    /**
     * onCreate always leaves this at 1 or 2; it is sent with every list request and used in
     * analytics event names.
     */
    int gameType = 0;
    /**
     * Holds the md5 of the criteria last turned into tabs, or null before the first success;
     * GameSearchCallback compares against it to skip rebuilding.
     */
    String criteriaMd5;
    /**
     * Maps category name to the chosen option id, as written by FilterItemClickListener.
     */
    final HashMap selectedFilters = new HashMap();
    LinearLayout filterContainer;
    ListView filterList;
    boolean filterChecked;
    /**
     * Holds the tab most recently passed to uncheckOthers, which onItemClick unchecks to close the
     * drop-down.
     */
    private CompoundButton checkedButton;
    private CompoundButton.OnCheckedChangeListener checkedListener = new FilterCheckedListener(this);

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_game;
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new FilteredGameListAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        view.setOnClickListener(new GameFragmentClickListener(this));
        filterContainer = (LinearLayout) view.findViewById(R.id.filter_container);
        filterList = (ListView)view.findViewById(R.id.filter_list);
        pullToRefreshListView.setOnScrollListener(new GameFragmentScrollListener(this));
        return view;
    }

    @Override
    protected void loadData(int requestedPage, int totalPages) {
        // A negative page means start over and gives 1; otherwise the next page follows the last
        // one, so 3 gives 4.
        requestedPage = (requestedPage < 0) ? 1 : requestedPage + 1; // load more pages
        requestPage(requestedPage);
    }

    private void requestPage(int currentPage) {
        requestGames(currentPage, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gameType = getArguments().getInt("EGameType", 1);
        // Swaps the argument: 1, which is also the default when the argument is absent, becomes 2,
        // and any other value becomes 1.
        gameType = gameType == 1 ? 2 : 1;
        if (gameType == 0 && savedInstanceState != null && savedInstanceState.containsKey("EGameType")) {
            gameType = savedInstanceState.getInt("EGameType");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // While the drop-down is open, a tap on the list only closes it and opens no game.
        if (filterList != null && checkedButton != null && filterList.getVisibility() == View.VISIBLE) {
            filterList.setVisibility(View.GONE);
            checkedButton.setChecked(false);
            checkedButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_icon, 0);
        } else {
            // The list position is one ahead of the adapter index.
            AppInfo game = (AppInfo) getAdapter().getItem(position - 1);
            if (game != null) {
                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                intent.putExtra("id", game.id);
                intent.putExtra("game", game);
                startActivity(intent);
                MobclickAgent.onEvent(view.getContext(), String.format("game_%d_click", gameType));
            }
        }
    }

    @Override
    protected void onListViewReady(ListView listView) {
        super.onListViewReady(listView);
        loadSearchCriteria();
    }

    @Override
    protected void updateRequestedPage(int page) {
        // Page 1 clears the adapter so that a refresh replaces the rows. A negative page resets
        // the paging counters so that the next loadData asks for page 1.
        if (page == 1) {
            resetAdapter();
        }
        lastRequestedPage = page;
        if (page < 0) {
            currentPage = -1;
            lastPageCount = 0;
        }
    }

    final void loadSearchCriteria() {
        AppDailyApi.fetchGameSearchCriteria(new GameSearchCallback(this, getActivity()), criteriaMd5);
    }

    HashMap buildFilterMap(FilterMaps fm) {
        LinkedHashMap map = new LinkedHashMap();
        // The criteria maps are pruned in place, so fm itself changes.
        removeEmptyEntries(fm.preferenceMap);
        removeEmptyEntries(fm.typeMap);
        removeEmptyEntries(fm.playModeMap);
        removeEmptyEntries(fm.orderMap);
        // The LinkedHashMap insertion order fixes both the left-to-right tab order and the
        // category numbers used by FilterItemClickListener.
        map.put("偏好", fm.preferenceMap);
        map.put("类型", fm.typeMap);
        map.put("种类", fm.playModeMap);
        map.put("排序", fm.orderMap);
        return map;
    }

    private void removeEmptyEntries(Map map) {
        if (map != null) {
            Iterator it = map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry)it.next();
                // An option with a null or empty label is dropped and never reaches the drop-down.
                if (TextUtils.isEmpty((CharSequence)entry.getValue())) {
                    it.remove();
                }
            }
        }
    }

    void buildFilterBoxes(Context context, HashMap map) {
        filterContainer.removeAllViews();
        // Width 0 with weight 1 splits the row equally among the tabs.
        LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        int padding = DisplayUtils.dipToPx(context, 14.0f);
        int textColor = context.getResources().getColor(R.color.filter_checkbox_text);
        int count = 0;
        for (Object obj : map.entrySet()) {
            Map.Entry<String, HashMap> entry = (Map.Entry)obj;
            CheckBox checkBox = new CheckBox(context);
            // every tab gets its own id so uncheckOthers can tell them apart
            checkBox.setId(5566 + count);
            checkBox.setText(entry.getKey());
            checkBox.setTextColor(textColor);
            checkBox.setSingleLine(true);
            checkBox.setEllipsize(TextUtils.TruncateAt.END);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            checkBox.setButtonDrawable(android.R.color.transparent);
            // The first tab gets the left-end background, the last gets the right-end one, and the
            // rest get the middle one. A single tab takes the first branch.
            if (count == 0) {
                checkBox.setBackgroundResource(R.drawable.l_s_b_filter);
            } else if (count == map.size() - 1) {
                checkBox.setBackgroundResource(R.drawable.l_r_b_filter);
            } else {
                checkBox.setBackgroundResource(R.drawable.m_b_filter);
            }
            checkBox.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_icon, 0);
            checkBox.setPadding(padding, 0 , padding, 0);
            checkBox.setOnCheckedChangeListener(checkedListener);
            // FilterCheckedListener reads this entry to fill the drop-down.
            checkBox.setTag(entry);
            filterContainer.addView(checkBox, boxLp);
            ++count;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        uncheckAllFilters();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        uncheckAllFilters();
    }
    
    final void uncheckAllFilters() {
        // When filterChecked is false the loop is skipped, as no tab is treated as open.
        if (filterChecked && filterContainer != null) {
            for (int i = 0, count = filterContainer.getChildCount(); i < count; ++i) {
                CheckBox checkBox = (CheckBox)filterContainer.getChildAt(i);
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                }
            }
        }
    }

    /**
     * Records buttonView and sets every other tab to isChecked. Tabs are told apart by the ids
     * from buildFilterBoxes, and each tab that actually changes state fires FilterCheckedListener.
     */
    void uncheckOthers(CompoundButton buttonView, boolean isChecked) {
        if (filterContainer == null) {
            return;
        }
        this.checkedButton = buttonView;
        for (int i = 0, count = filterContainer.getChildCount(); i < count; ++i) {
            CheckBox checkBox = (CheckBox)filterContainer.getChildAt(i);
            if (checkBox.getId() != buttonView.getId()) {
                checkBox.setChecked(isChecked);
            }
        }
    }

    void requestGames(int page, boolean force) {
        // force is true for a filter change and false for a paging load from loadData.
        AppDailyApi.fetchGameList(new GameListCallback(this, getActivity(), page),
                selectedFilters, gameType, page, force);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
        outstate.putInt("EGameType", gameType);
    }

}
