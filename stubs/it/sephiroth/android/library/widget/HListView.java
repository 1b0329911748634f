package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Stand-in for the HListView library's horizontal list (no registry serves the library): it lays
 * out every view of its adapter in one row that scrolls sideways, builds the row again when the
 * adapter's data changes, and reports a tap on a row to the item-click listener with the row's
 * position and id.
 */
public class HListView extends AdapterView<ListAdapter> {
    private final LinearLayout row;
    private final DataSetObserver observer = new RowObserver();
    private ListAdapter adapter;
    private OnItemClickListener itemClickListener;

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fillRow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void fillRow() {
        row.removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every item's view is made at once and getView never gets a view to reuse, unlike
            // HListView, which lays out only the visible items and recycles them.
            View child = adapter.getView(i, null, row);
            child.setOnClickListener(new RowClickListener(i));
            row.addView(child);
        }
    }

    private class RowObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            fillRow();
        }

        @Override
        public void onInvalidated() {
            fillRow();
        }
    }

    private class RowClickListener implements View.OnClickListener {
        private final int position;

        RowClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(HListView.this, view, position, adapter.getItemId(position));
            }
        }
    }
}
