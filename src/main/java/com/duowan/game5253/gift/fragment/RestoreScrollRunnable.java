/*
 * Scrolls the list to position firstVisible with its top offsetTop pixels down; both fields must
 * be set before run.
 */
package com.duowan.game5253.gift.fragment;

class RestoreScrollRunnable implements Runnable {
	final LatestGiftFragment fragment;
	int firstVisible;
	int offsetTop;

	RestoreScrollRunnable(LatestGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.listView.setSelectionFromTop(firstVisible, offsetTop);
	}
}
