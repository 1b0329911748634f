/*
 * Caches one "my games" row's child views, including the book button, for reuse by MyGameAdapter.
 */
package com.duowan.game5253.gift.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class MyGameViewHolder {
	View rootView;
	ImageView iconView;
	TextView bookButton;
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
}
