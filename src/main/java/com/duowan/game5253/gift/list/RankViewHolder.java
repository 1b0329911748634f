/*
 * Caches one ranking row's child views, including the rank number, for reuse by RankAdapter.
 */
package com.duowan.game5253.gift.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {
	View rootView;
	TextView rankView;
	ImageView iconView;
	TextView titleView;
	TextView subtitleView;
	TextView countView;
}
