/*
 * Drives AutoScrollViewPager's looping: each message 0 advances one page, then calls
 * startAutoScroll with the pager's interval, which keeps the cycle going.
 */
package com.duowan.game5253.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Timer of AutoScrollViewPager: message 0 moves the pager one page and queues the next tick one
 * interval later.
 */
class ScrollHandler extends Handler {
	final AutoScrollViewPager pager;

	ScrollHandler(AutoScrollViewPager pager) {
		this.pager = pager;
	}

	@Override
	public void handleMessage(Message msg) {
		// Other message codes are ignored.
		if (msg.what == 0) {
			pager.scrollToNext();
			pager.startAutoScroll(pager.interval);
		}
	}
}
