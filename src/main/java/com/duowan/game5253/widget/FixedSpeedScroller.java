/*
 * Scales the duration of every startScroll call by a factor and leaves distances unchanged, so a
 * ViewPager using it changes pages faster or slower.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scroll durations are multiplied by a factor, so AutoScrollViewPager can slow
 * down or speed up its page changes.
 */
public class FixedSpeedScroller extends Scroller {

	/**
	 * 1 keeps the requested duration.
	 */
	private double scrollDurationFactor = 1;

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	public void setScrollDurationFactor(double scrollDurationFactor) {
		this.scrollDurationFactor = scrollDurationFactor;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// Example: factor 2.5 turns 250 ms into 625 ms; the product is truncated to an int.
		super.startScroll(startX, startY, dx, dy, (int) (duration * scrollDurationFactor));
	}
}
