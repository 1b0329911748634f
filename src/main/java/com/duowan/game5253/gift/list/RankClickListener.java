/*
 * Handles a tap on a ranking row. It starts the game detail screen with the game id and logs the
 * tap.
 */
package com.duowan.game5253.gift.list;

import android.content.Intent;
import android.view.View;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.jce.GameBaseInfo;
import com.umeng.analytics.MobclickAgent;

class RankClickListener implements View.OnClickListener {
	final RankAdapter adapter;
	final GameBaseInfo info;

	RankClickListener(RankAdapter adapter, GameBaseInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.context, GameDetailActivity.class);
		// The id is passed as the "id" extra, which the detail screen has to read back under that
		// same key.
		intent.putExtra("id", info.id);
		adapter.context.startActivity(intent);
		MobclickAgent.onEvent(adapter.context, "booking_rank_click", info.id + ":" + info.name);
	}
}
