/*
 * Page-change listener set on the carousel's page indicator; all three callbacks are empty, so
 * page changes trigger no extra work.
 */
package com.duowan.game5253.gift.view;

import android.support.v4.view.ViewPager;

class CarouselPageListener implements ViewPager.OnPageChangeListener {
	final CarouselView carousel;

	CarouselPageListener(CarouselView carousel) {
		this.carousel = carousel;
	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}
}
