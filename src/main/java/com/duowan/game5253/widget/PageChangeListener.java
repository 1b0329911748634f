/*
 * Writes the selected page index into SlideView.slideIndex and ignores scroll progress and state
 * changes.
 */
package com.duowan.game5253.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps SlideView's slideIndex on the page the pager shows.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
	final SlideView slideView;

	PageChangeListener(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// ViewPager calls this for swipes and for setCurrentItem calls alike.
		slideView.slideIndex = position;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
