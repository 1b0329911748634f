/*
 * Handles the single menu entry shown on a long press of a booked game. It sends the cancel
 * request for that game through GiftApi and logs the choice.
 */
package com.duowan.game5253.gift.list;

import android.content.DialogInterface;

import com.duowan.game5253.api.GiftApi;
import com.umeng.analytics.MobclickAgent;

class UnbookDialogListener implements DialogInterface.OnClickListener { // 长按预约礼包的菜单
	/**
	 * The game and the adapter's context are both read from here.
	 */
	final BookingLongClickListener parent;

	UnbookDialogListener(BookingLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The request is only sent. This listener does not remove the row from the list.
		GiftApi.subscribeGameDefault(parent.subscribe.gameInfo.id, 1);
		MobclickAgent.onEvent(parent.adapter.context, "booking_gift_unbook_click", parent.subscribe.gameInfo.id + ":" + parent.subscribe.gameInfo.name);
	}
}
