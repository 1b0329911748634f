/*
 * Caches a search-hint row's tappable area and title text so binding skips findViewById.
 */
package com.duowan.game5253.main.adapter;

import android.view.View;
import android.widget.TextView;

class SearchHintViewHolder {
	View clickArea;
	TextView titleText;
}
