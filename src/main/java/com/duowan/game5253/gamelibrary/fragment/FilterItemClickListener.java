/*
 * Applies a pick from the filter drop-down. It labels and closes the tab, stores the option id
 * under the category in selectedFilters, and restarts the game list at page 1 with a forced
 * request. It then logs an analytics event.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.duowan.game5253.gamelibrary.adapter.TabAdapter;
import com.duowan.game5253.gamelibrary.adapter.TabItem;
import com.umeng.analytics.MobclickAgent;

class FilterItemClickListener
        implements AdapterView.OnItemClickListener {
    final CompoundButton button;
    final FilterCheckedListener parent;

    FilterItemClickListener(FilterCheckedListener parent, CompoundButton button) {
        this.parent = parent;
        this.button = button;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TabAdapter tabAdapter = (TabAdapter) adapterView.getAdapter();
        TabItem item = (TabItem) tabAdapter.getItem(position);
        if (item != null && item.label != null) {
            String text = item.label;
            // The id-0 catch-all item puts the category name back on the tab instead of its own
            // label.
            text = text.equals("全部") ? tabAdapter.getCategory() : text;
            button.setText(text);
            // Unchecking fires FilterCheckedListener, which hides the drop-down.
            button.setChecked(false);
            parent.fragment.selectedFilters.put(tabAdapter.getCategory(), item.id);
            // Passing -1 resets currentPage and lastPageCount, so paging starts again from page 1.
            parent.fragment.updateRequestedPage(-1);
            parent.fragment.pullToRefreshListView.getRefreshableView().setSelection(0);
            parent.fragment.requestGames(1, true);
            String category = tabAdapter.getCategory();
            // Categories are numbered 1 to 4 in buildFilterMap's insertion order, and any other
            // name gets 0. For example, gameType 2, the second category and item id 7 give the
            // event "game_3_2_7".
            int categoryId = category.equals("偏好") ? 1 : (category.equals("类型") ? 2 : (category.equals("种类") ? 3 : (category.equals("排序") ? 4 : 0)));
            MobclickAgent.onEvent(view.getContext(), String.format("game_%d_%d_%d",
                    parent.fragment.gameType + 1, categoryId, item.id));
        }
    }
}
