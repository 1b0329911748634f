/*
 * Handles a tap on a "my games" row. It opens the detail screen for that game by id and logs the
 * tap with the game's id and name.
 */
package com.duowan.game5253.gift.list;

import android.view.View;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.jce.GameBaseInfo;
import com.umeng.analytics.MobclickAgent;

class MyGameClickListener implements View.OnClickListener {
	final MyGameAdapter adapter;
	final GameBaseInfo info;

	MyGameClickListener(MyGameAdapter adapter, GameBaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		GameDetailActivity.start(adapter.context, info.id);
		MobclickAgent.onEvent(adapter.context, "my_game_click", info.id + ":" + info.name);
	}
}
