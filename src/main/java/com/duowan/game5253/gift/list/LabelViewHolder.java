/*
 * Holds the TaohaoBannerView that LabelAdapter reuses for each recycled row.
 */
package com.duowan.game5253.gift.list;

import com.duowan.game5253.gift.view.TaohaoBannerView;

class LabelViewHolder {
	TaohaoBannerView labelView;
}
