/*
 * Forwards each check change of the download tabs to DownloadManagerActivity.showFragment, which
 * swaps in a new list fragment for the checked id.
 */
package com.duowan.game5253.download;

import android.widget.RadioGroup;

class DownloadTabListener implements RadioGroup.OnCheckedChangeListener {
    
    final DownloadManagerActivity activity;

    DownloadTabListener(DownloadManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showFragment(checkedId);
    }

}
