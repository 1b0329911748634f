/*
 * Callbacks for the two buttons of the detail bottom bar: receive and book.
 */
package com.duowan.game5253.gift.view;

public interface DetailBottomBarListener {
	void onReceiveClick();

	void onBookClick();
}
