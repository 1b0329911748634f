/*
 * Routes the base adapter's openApp call to a ManagerDialog for that item. The owning fragment is
 * kept so the dialog is built on the fragment's activity.
 */
package com.duowan.game5253.download.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.article.AppInfo;
import com.duowan.game5253.download.adapter.DownloadManagerListAdapter;

class FragmentListAdapter extends DownloadManagerListAdapter {

    final DownloadManagerListFragment fragment;

    FragmentListAdapter(DownloadManagerListFragment fragment, FragmentActivity activity, int mode) {
        super(activity, mode);
        this.fragment = fragment;
    }

    @Override
    protected void openApp(AppInfo appInfo) {
        new ManagerDialog(this, fragment.getActivity(), appInfo).show();
    }

}
