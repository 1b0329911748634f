/*
 * Handles a tap on a booked-game row. It opens that game's gift screen, clears the row's new-gift
 * badge and logs the tap.
 */
package com.duowan.game5253.gift.list;

import android.view.View;

import com.duowan.game5253.gift.GameGiftActivity;
import com.duowan.jce.MySubscribe;
import com.umeng.analytics.MobclickAgent;

class BookingClickListener implements View.OnClickListener {
	final BookingAdapter adapter;
	final MySubscribe subscribe;
	final BookingViewHolder holder;

	BookingClickListener(BookingAdapter adapter, MySubscribe subscribe, BookingViewHolder holder) {
		this.adapter = adapter;
		this.subscribe = subscribe;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// The game id and name are passed together, so the gift screen has a name to show.
		GameGiftActivity.openWithName(adapter.context, subscribe.gameInfo.id, subscribe.gameInfo.name);
		// newGift is zeroed on the model itself, so later rebinds of this item keep the badge
		// hidden. The holder's badge is also hidden at once, without waiting for a refresh.
		if(subscribe.gameInfo.newGift > 0) {
			subscribe.gameInfo.newGift = 0;
			holder.countView.setVisibility(View.INVISIBLE);
		}
		MobclickAgent.onEvent(adapter.context, "booking_gift_click", subscribe.gameInfo.id + ":" + subscribe.gameInfo.name);
	}
}
