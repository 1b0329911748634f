package com.duowan.game5253.download.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.download.adapter.AppListAdapter;

public class AppListFragment extends GameBaseFragment {

    private ListView listView;

    private AppListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2130968594, null);
        listView = (ListView) view.findViewById(R.id.app_list_view);
        return view;
    }

    /**
     * Reloads the installed apps on every onStart() call. Before onActivityCreated creates the
     * adapter, it does nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null)
            adapter.reloadApps();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter starts empty; rows appear only when onStart() calls reloadApps.
        adapter = new AppListAdapter(getActivity());
        listView.setAdapter(adapter);
    }
}
