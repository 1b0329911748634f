/*
 * Hosts the paged download list with pull-to-refresh and load-more. A pull runs LoadTask with 0 to
 * reload page 1, and reaching the last item runs it with 1 to append the next page. The adapter is
 * created in onActivityCreated only when arguments exist, with its mode taken from the "status"
 * argument (default 100). The lifecycle methods then start the adapter's loader on resume, stop it
 * on pause and release it on destroy.
 */
package com.duowan.game5253.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.download.adapter.DownloadManagerListAdapter;
import com.duowan.game5253.util.EmptyViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class DownloadManagerListFragment extends GameBaseFragment {

    PullToRefreshListView refreshListView;

    DownloadManagerListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968596, null);
        refreshListView = (PullToRefreshListView) view.findViewById(R.id.downloading_list_view);
        refreshListView.setOnRefreshListener(new RefreshListener(this));
        refreshListView.setOnLastItemVisibleListener(new LoadMoreListener(this));
        // The empty view replaces the list while the adapter has no rows.
        refreshListView.setEmptyView(EmptyViewFactory.createEmptyView(container.getContext(), "暂无数据"));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments no adapter is made, so every later call below guards against a null
        // adapter.
        if (arguments != null) {
            int mode = arguments.getInt("status", 100);
            adapter = new FragmentListAdapter(this, getActivity(), mode);
            refreshListView.setLongClickable(true);
            ListView listView = refreshListView.getRefreshableView();
            // The long-click listener goes on the inner ListView returned by getRefreshableView,
            // while the item-click listener is set on the pull-to-refresh wrapper.
            listView.setOnItemLongClickListener(new LongClickListener(this));
            refreshListView.setOnItemClickListener(new ItemClickListener(this));
            refreshListView.setAdapter(adapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null)
            adapter.initLoader();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null)
            adapter.destroyLoader();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null)
            adapter.release();
    }

}
