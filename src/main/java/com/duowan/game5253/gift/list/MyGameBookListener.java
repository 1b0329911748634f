/*
 * Handles a tap on a game's book button. It asks the adapter to show the booking confirm dialog
 * for that game and logs the tap.
 */
package com.duowan.game5253.gift.list;

import android.view.View;

import com.duowan.jce.GameBaseInfo;
import com.umeng.analytics.MobclickAgent;

class MyGameBookListener implements View.OnClickListener {
	final MyGameAdapter adapter;
	final GameBaseInfo info;

	MyGameBookListener(MyGameAdapter adapter, GameBaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		// If the dialog is already showing, this does nothing, but the event below is still
		// logged.
		adapter.showBookDialog(info);
		MobclickAgent.onEvent(adapter.context, "my_game_book_click", info.id + ":" + info.name);
	}
}
