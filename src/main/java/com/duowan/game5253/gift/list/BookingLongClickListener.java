/*
 * Handles a long press on a booked-game row. It shows a one-entry menu whose only choice cancels
 * the booking through UnbookDialogListener, then logs the long press.
 */
package com.duowan.game5253.gift.list;

import android.app.AlertDialog;
import android.view.View;

import com.duowan.game5253.R;
import com.duowan.jce.MySubscribe;
import com.umeng.analytics.MobclickAgent;

class BookingLongClickListener implements View.OnLongClickListener {
	final BookingAdapter adapter;
	final MySubscribe subscribe;

	BookingLongClickListener(BookingAdapter adapter, MySubscribe subscribe) {
		this.adapter = adapter;
		this.subscribe = subscribe;
	}

	@Override
	public boolean onLongClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		String[] items = new String[]{
			adapter.context.getString(R.string.book_cancel_confirm)
		};
		// The listener gets this object, not the item, and reads subscribe and adapter back
		// through it.
		builder.setItems(items, new UnbookDialogListener(this));
		AlertDialog dialog = builder.create();
		dialog.show();
		MobclickAgent.onEvent(adapter.context, "booking_gift_longclick", subscribe.gameInfo.id + ":" + subscribe.gameInfo.name);
		// Returning true consumes the long press, so the row's ordinary click listener does not
		// also fire and open the gift screen.
		return true;
	}
}
