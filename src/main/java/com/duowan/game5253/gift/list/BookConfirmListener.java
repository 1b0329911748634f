/*
 * Handles the confirm button of the booking dialog opened from the "my games" list. On confirm it
 * books the game that MyGameAdapter stored in pendingGame just before showing the dialog, then
 * logs an analytics event.
 */
package com.duowan.game5253.gift.list;

import com.duowan.game5253.common.DialogCallback;
import com.umeng.analytics.MobclickAgent;

class BookConfirmListener implements DialogCallback {
	/**
	 * Shared with the dialog's owner; pendingGame and fragment are read from it when the user
	 * answers.
	 */
	final MyGameAdapter adapter;

	BookConfirmListener(MyGameAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onConfirm() {
		// pendingGame is set by showBookDialog before show(), so it holds the game whose dialog is
		// being answered.
		adapter.fragment.bookGame(adapter.pendingGame.id);
		MobclickAgent.onEvent(adapter.context, "my_game_book_confirm_click", adapter.pendingGame.id + ":" + adapter.pendingGame.name);
	}
}
