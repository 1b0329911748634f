/*
 * Opens a LongClickDialog for the pressed position. Returning true marks the long press as
 * handled, so no item click follows it.
 */
package com.duowan.game5253.download.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.duowan.android.base.util.DebugLog;

class LongClickListener implements android.widget.AdapterView.OnItemLongClickListener {

    final DownloadManagerListFragment fragment;

    LongClickListener(DownloadManagerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        DebugLog.log(position);
        new LongClickDialog(this, fragment.getActivity(), position).show();
        return true;
    }
}
