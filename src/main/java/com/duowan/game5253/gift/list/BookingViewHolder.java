/*
 * Caches one booked-game row's child views so that rebinding skips repeated findViewById lookups.
 */
package com.duowan.game5253.gift.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class BookingViewHolder {
	View rootView;
	ImageView iconView;
	TextView countView;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
}
