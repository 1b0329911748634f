/*
 * Turns a filter tab in GameFragment into an open or closed drop-down. Checking a tab unchecks the
 * other tabs and fills the shared filterList from the tab's tag. The tag is the Map.Entry set by
 * buildFilterBoxes: its key is the category name and its value maps option ids to labels. A
 * FilterItemClickListener bound to this tab is installed on the list. Unchecking the tab hides the
 * list and restores the down icon.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.TabAdapter;
import com.duowan.game5253.gamelibrary.adapter.TabItem;
import com.duowan.game5253.video.holder.ViewCheckPair;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class FilterCheckedListener
        implements android.widget.CompoundButton.OnCheckedChangeListener {
    final GameFragment fragment;

    FilterCheckedListener(GameFragment fragment) {
        this.fragment = fragment;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking this tab unchecks any other checked tab, and that tab's callback sets this flag
        // back to false and hides the list before the code below shows it again.
        fragment.filterChecked = isChecked;
        if (isChecked) {
            fragment.uncheckOthers(buttonView, false);
            // A tab without a tagged entry changes only the check state of the other tabs.
            Map.Entry subMap = (Map.Entry) buttonView.getTag();
            if (subMap != null) {
                fragment.filterList.setVisibility(View.VISIBLE);
                EventBus.getDefault().post(new ViewCheckPair(fragment.filterList, buttonView));
                buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.narrow_up_icon, 0);
                // The tab text is the label of the last pick, written by FilterItemClickListener,
                // so it marks the matching row as selected.
                String selectedTab = buttonView.getText().toString();
                fragment.filterList.setOnItemClickListener(new FilterItemClickListener(this, buttonView));
                TabAdapter adapter = new TabAdapter(fragment.getActivity(), (String) subMap.getKey());
                List items = new ArrayList();

                for (Object obj : ((Map) subMap.getValue()).entrySet()) {
                    Map.Entry entry = (Map.Entry) obj;
                    TabItem item = new TabItem();
                    item.id = (Integer) entry.getKey();
                    item.label = (String) entry.getValue();
                    items.add(item);
                }

                // Every category except the one buildFilterMap stores orderMap under gets a
                // trailing catch-all item with id 0.
                if (!((String) subMap.getKey()).equals("排序")) {
                    TabItem item = new TabItem();
                    item.id = 0;
                    item.label = "全部";
                    items.add(item);
                }

                adapter.addAll(items);
                adapter.selectTab(selectedTab);
                fragment.filterList.setAdapter(adapter);
                // The list scrolls to the selected row; if several labels match, the last match
                // wins.
                for (int p = 0, count = adapter.getCount(); p < count; ++p) {
                    TabItem item = (TabItem) adapter.getItem(p);
                    if (adapter.isTabSelected(item.label)) {
                        fragment.filterList.setSelection(p);
                    }
                }
            }
        } else {
            fragment.filterList.setVisibility(View.GONE);
            buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.v_icon, 0);
        }
    }
}
