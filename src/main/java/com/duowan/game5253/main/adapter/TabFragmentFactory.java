/*
 * Maps a TabInfo to a new Fragment by switching on its id, then hands the tab's args bundle to
 * that fragment. Several ids produce the same fragment class, and ids not listed yield null.
 */
package com.duowan.game5253.main.adapter;

import android.support.v4.app.Fragment;

import com.duowan.game5253.gamelibrary.fragment.GameFragment;
import com.duowan.game5253.gamelibrary.fragment.GameRankFragment;
import com.duowan.game5253.gift.fragment.BookingGiftFragment;
import com.duowan.game5253.gift.fragment.BookingRankFragment;
import com.duowan.game5253.gift.fragment.GiftContentFragment;
import com.duowan.game5253.gift.fragment.HotGiftFragment;
import com.duowan.game5253.gift.fragment.LatestGiftFragment;
import com.duowan.game5253.gift.fragment.MyGiftFragment;
import com.duowan.game5253.gift.fragment.RelatedGiftFragment;
import com.duowan.game5253.main.fragment.TabInfo;
import com.duowan.game5253.video.fragment.NewsFragment;
import com.duowan.game5253.video.fragment.VideoFragment;

public class TabFragmentFactory
{
	public static Fragment createFragment(TabInfo tabInfo)
	{
		Fragment fragment = null;
		// tab ids are resource ids
		switch (tabInfo.id) {
			case 2131492864:
				fragment = new BookingRankFragment();
				break;
			case 2131492865:
				fragment = new GameFragment();
				break;
			case 2131492866:
				fragment = new VideoFragment();
				break;
			case 2131492867:
			// Two ids share this case, and both get a LatestGiftFragment.
			case 2131492870:
				fragment = new LatestGiftFragment();
				break;
			case 2131492868:
				// This case and RelatedGiftFragment below use factory methods instead of
				// constructors. If those methods set arguments, setArguments further down replaces
				// them.
				fragment = GiftContentFragment.newInstance();
				break;
			case 2131492869:
				fragment = new HotGiftFragment();
				break;
			case 2131492871:
				fragment = new GameFragment();
				break;
			case 2131492872:
				fragment = new VideoFragment();
				break;
			case 2131492873:
				fragment = new BookingGiftFragment();
				break;
			case 2131492874:
				fragment = new MyGiftFragment();
				break;
			case 2131492875:
				fragment = new NewsFragment();
				break;
			case 2131492876:
				fragment = new GameFragment();
				break;
			case 2131492877:
				fragment = new GameRankFragment();
				break;
			case 2131492879:
				fragment = RelatedGiftFragment.newInstance(false);
				break;
			case 2131492880:
				fragment = new VideoFragment();
				break;
			default:
				break;
		}

		// An unknown id leaves fragment null, so the caller receives null and must handle it.
		if (fragment != null)
		{
			// Arguments go onto the fresh fragment before it is returned, because Android requires
			// them to be set before the fragment is added.
			fragment.setArguments(tabInfo.args);
		}
		return fragment;
	}
}
