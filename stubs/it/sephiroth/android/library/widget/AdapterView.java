package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.HorizontalScrollView;

/**
 * Stand-in for the HListView library's AdapterView (it.sephiroth.android.library.widget; no
 * registry serves the library): the base type of {@link HListView} and its item-click callback.
 */
public abstract class AdapterView<T extends Adapter> extends HorizontalScrollView {

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    /**
     * The library's AdapterView extends ViewGroup; this stub's extends HorizontalScrollView.
     */
    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
