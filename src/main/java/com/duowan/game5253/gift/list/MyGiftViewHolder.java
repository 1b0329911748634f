/*
 * Caches one received-gift row's child views, including the copy button, for reuse by
 * MyGiftAdapter.
 */
package com.duowan.game5253.gift.list;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class MyGiftViewHolder {
	View rootView;
	ImageView iconView;
	Button copyButton;
	TextView titleView;
	TextView subtitleView;
}
