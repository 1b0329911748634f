/*
 * Holds the view of one timeline row. timeView is set for header rows and itemView for gift rows,
 * and the other field stays null.
 */
package com.duowan.game5253.gift.list;

import com.duowan.game5253.gift.view.GiftItemView;
import com.duowan.game5253.gift.view.GiftTimeLineView;

class TimelineViewHolder {
	GiftTimeLineView timeView;
	GiftItemView itemView;
}
