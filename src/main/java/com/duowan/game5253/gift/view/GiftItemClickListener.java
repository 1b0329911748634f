/*
 * Opens GiftDetailActivity for the tapped gift's id and logs an analytics event labelled with the
 * gift id and name joined by a colon.
 */
package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.jce.GiftBaseInfo;
import com.umeng.analytics.MobclickAgent;

class GiftItemClickListener implements View.OnClickListener {
	final GiftItemView itemView;
	final GiftBaseInfo giftInfo;

	GiftItemClickListener(GiftItemView itemView, GiftBaseInfo giftInfo) {
		this.itemView = itemView;
		this.giftInfo = giftInfo;
	}

	@Override
	public void onClick(View v) {
		GiftDetailActivity.openDetail(itemView.getContext(), giftInfo.id);
		MobclickAgent.onEvent(v.getContext(), "gift_item_click", giftInfo.id + "：" + giftInfo.name);
	}
}
