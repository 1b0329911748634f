/*
 * Feeds a ViewPager with fragments that TabFragmentFactory builds from the TabInfo list passed in;
 * the adapter keeps that list by reference and does not copy it.
 */
package com.duowan.game5253.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.duowan.game5253.main.fragment.TabInfo;

import java.util.ArrayList;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter
{
	private ArrayList items = null;

	public TabFragmentPagerAdapter(FragmentManager fm, ArrayList tabs)
	{
		super(fm);
		items = tabs;
	}

	@Override
	public Fragment getItem(int position)
	{
		TabInfo tabInfo = (TabInfo)items.get(position);
		return TabFragmentFactory.createFragment(tabInfo);
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	/**
	 * The empty body skips FragmentPagerAdapter's detach, so pages scrolled out of range stay
	 * attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
	}
}
