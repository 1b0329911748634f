/*
 * Opens and closes the rank filter drop-down for a tab button, writing every change to the
 * fragment's filterChecked flag first. When the button is checked, the other tabs are closed and
 * the shared filterList is shown. The list is filled from the button's tag, a title key mapped to
 * id-to-label entries, and the row for the current rankType's title is selected. A
 * RankItemClickListener is installed to handle picks. When the button is unchecked, the list is
 * hidden and the arrow icon flips back.
 */
package com.duowan.game5253.gamelibrary.fragment;

import android.view.View;
import android.widget.CompoundButton;

import com.duowan.game5253.R;
import com.duowan.game5253.gamelibrary.adapter.TabAdapter;
import com.duowan.game5253.gamelibrary.adapter.TabItem;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.video.holder.ViewCheckPair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RankTabCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final GameRankFragment rankFragment;

    RankTabCheckedListener(GameRankFragment rankFragment) {
        this.rankFragment = rankFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        rankFragment.filterChecked = isChecked;
        if (isChecked) {
            // Other tab buttons are unchecked first so that only this tab's list is open.
            rankFragment.uncheckOthers(buttonView, false);
            @SuppressWarnings("unchecked")
            Map.Entry<String, Map<Integer, String>> tabTag = (Map.Entry<String, Map<Integer, String>>) buttonView.getTag();
            // A button without a tag opens no list, though filterChecked has already been set to
            // true.
            if (tabTag != null) {
                rankFragment.filterList.setVisibility(View.VISIBLE);
                // Posts the list and its owning button together on the default EventBus, so
                // subscribers can tell which button the visible list belongs to.
                de.greenrobot.event.EventBus.getDefault().post(new ViewCheckPair(rankFragment.filterList, buttonView));
                buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sx_arrow_down, 0);
                // The title of the current rank type, used by selectTab to highlight the matching
                // row.
                String selectedLabel = (String) rankFragment.rankTitles.get(rankFragment.rankType);
                //设置listView的点击Listener
                rankFragment.filterList.setOnItemClickListener(new RankItemClickListener(this, buttonView));

                TabAdapter adapter = new TabAdapter(rankFragment.getActivity(), tabTag.getKey());
                List<TabItem> items = new ArrayList<TabItem>();
                // One TabItem per map entry, with the entry key as id and the value as label, in
                // the map's iteration order.
                for (Map.Entry<Integer, String> e : tabTag.getValue().entrySet()) {
                    TabItem tabItem = new TabItem();
                    tabItem.id = e.getKey();
                    tabItem.label = e.getValue();
                    items.add(tabItem);
                }
                adapter.addAll(items);
                adapter.selectTab(selectedLabel);
                rankFragment.filterList.setAdapter(adapter);
                // The height is measured after the adapter is set, so it covers every row just
                // added.
                CommonUtils.setListViewHeightBasedOnChildren(rankFragment.filterList);
                int count = adapter.getCount();
                // Scrolls to the selected row; if several labels count as selected, the last one
                // found decides the position.
                for (int i = 0; i < count; i++) {
                    TabItem item = (TabItem) adapter.getItem(i);
                    if (adapter.isTabSelected(item.label)) {
                        rankFragment.filterList.setSelection(i);
                    }
                }
            }
        } else {
            rankFragment.filterList.setVisibility(View.GONE);

            buttonView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sx_arrow_up, 0);
        }
    }

}
