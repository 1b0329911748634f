/*
 * Lists tabs by their TabItem labels and tracks the selected one in a map from label to Boolean.
 * addAll rebuilds that map from every item and picks a default tab; selectTab clears all flags,
 * sets one and redraws; getView highlights the row whose flag is true. Before the first addAll the
 * map is null, so no tab counts as selected and selectTab does nothing.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DisplayUtils;
import com.duowan.game5253.R;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class TabAdapter extends BaseListAdapter {

    /**
     * Keyed by label, so tabs that share a label also share one flag.
     */
    private HashMap selectedMap;
    private String category;

    public TabAdapter(Context context, String categoryName) {
        super(context);
        selectedMap = null;
        category = "";
        category = categoryName;
    }

    private void resetSelection() {
        if (selectedMap != null) {
            for (Iterator iterator = getItems().iterator(); iterator.hasNext(); selectedMap.put(((TabItem) iterator.next()).label, Boolean.valueOf(false))) {
            }
        }
    }

    /**
     * A label missing from the map is ignored, and the current selection stays as it was.
     */
    public void selectTab(String label) {
        if (selectedMap == null || !selectedMap.containsKey(label)) {
            return;
        } else {
            resetSelection();
            selectedMap.put(label, Boolean.valueOf(true));
            notifyDataSetChanged();
            return;
        }
    }

    @Override
    public void addAll(Collection collection) {
        super.addAll(collection);
        // The map is rebuilt from all items, not only the ones just added, so any earlier
        // selection is dropped.
        selectedMap = new HashMap();
        TabItem item;
        for (Iterator iterator = getItems().iterator(); iterator
                .hasNext(); selectedMap.put(item.label, Boolean.valueOf(false))) {
            item = (TabItem) iterator.next();
        }

        // prefer the "all" tab, otherwise the first one
        if (selectedMap.containsKey("\u5168\u90E8")) {
            selectTab("\u5168\u90E8");
        } else if (collection != null && !collection.isEmpty()) {
            selectTab(((TabItem) collection.iterator().next()).label);
        }
    }

    public boolean isTabSelected(String label) {
        return selectedMap != null ? selectedMap.containsKey(label) && ((Boolean) selectedMap.get(label)).booleanValue() : false;
    }

    public String getCategory() {
        return category;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated for every row instead of reusing convertView, so an unselected
        // row never keeps a highlight set on an earlier row.
        View view = inflater.inflate(R.layout.list_item_tab_item, null);
        TextView textView = (TextView) view.findViewById(R.id.text);
        TabItem tabItem = (TabItem) getItem(position);
        textView.setText(tabItem.label);
        if (selectedMap != null && isTabSelected(tabItem.label)) {
            textView.setBackgroundResource(R.drawable.base_2_cyan_light);
            int padding = DisplayUtils.dpToPx(context, 10F);
            textView.setPadding(padding, padding, padding, padding);
        }
        return view;
    }
}
