/*
 * Handles a tap on a received-gift row. It opens the gift's detail screen by its log id and logs
 * the tap.
 */
package com.duowan.game5253.gift.list;

import android.view.View;

import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.jce.GiftLogBaseInfo;
import com.umeng.analytics.MobclickAgent;

class MyGiftClickListener implements View.OnClickListener {
	final MyGiftAdapter adapter;
	final GiftLogBaseInfo info;

	MyGiftClickListener(MyGiftAdapter adapter, GiftLogBaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		// The log id is used, not a gift id, so the detail screen looks up this user's own
		// received gift.
		GiftDetailActivity.openDetail(adapter.context, info.logId);
		MobclickAgent.onEvent(adapter.context, "my_gift_click", info.logId + ":" + info.name);
	}
}
