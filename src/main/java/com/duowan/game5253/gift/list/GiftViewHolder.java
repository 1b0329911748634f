/*
 * Holds the GiftItemView that GiftAdapter reuses for each recycled row.
 */
package com.duowan.game5253.gift.list;

import com.duowan.game5253.gift.view.GiftItemView;

class GiftViewHolder {
	GiftItemView itemView;
}
