/*
 * Pages between two tabs: position 1 builds an AppListFragment, and every other position builds a
 * DownloadManagerListFragment. Each fragment is created without arguments, and
 * FragmentPagerAdapter calls getItem only for pages not already held by the manager.
 */
package com.duowan.game5253.download.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.duowan.game5253.download.fragment.AppListFragment;
import com.duowan.game5253.download.fragment.DownloadManagerListFragment;

public class DownloadFragmentPagerAdapter extends FragmentPagerAdapter {

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new AppListFragment();
        } else {
            return new DownloadManagerListFragment();
        }
    }

    protected DownloadFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

}
