/*
 * Handles a tap on a carousel item whose tag holds its LunboInfo: type 1 opens the gift detail by
 * id, type 2 opens the link in WebActivity, other types open nothing. Every tagged tap also logs
 * an analytics event with the item title.
 */
package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.WebActivity;
import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.jce.LunboInfo;
import com.umeng.analytics.MobclickAgent;

class CarouselItemClickListener implements View.OnClickListener {

	final CarouselView carousel;


	CarouselItemClickListener(CarouselView carousel) {
		this.carousel = carousel;
	}

	@Override
	public void onClick(View v) {
		if (v.getTag() == null) {
			return;
		}
		LunboInfo info = (LunboInfo) v.getTag();
		int targetType = info.type;
		if (targetType == 1) {
			GiftDetailActivity.openDetail(carousel.getContext(), info.id);
		} else if (targetType == 2) {
			WebActivity.startUrl(v.getContext(), info.link);
		}

		MobclickAgent.onEvent(v.getContext(), "lunbolist_item_click", info.title);
	}

}
