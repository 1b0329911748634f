/*
 * Holds a result row's view; only the field for its view type is set.
 */
package com.duowan.game5253.main.adapter;

import com.duowan.game5253.gift.view.GameItemView;
import com.duowan.game5253.gift.view.GiftItemView;
import com.duowan.game5253.main.view.SectionHeaderView;

class SearchResultViewHolder {
	GameItemView gameItem;
	GiftItemView giftItem;
	SectionHeaderView headerItem;
}
