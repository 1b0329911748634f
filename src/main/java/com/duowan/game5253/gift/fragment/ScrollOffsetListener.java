package com.duowan.game5253.gift.fragment;

/**
 * Receives the same offset just stored in the fragment's totalScroll.
 */
public interface ScrollOffsetListener {
	void onOffsetChanged(LatestGiftFragment fragment, int offset);
}
