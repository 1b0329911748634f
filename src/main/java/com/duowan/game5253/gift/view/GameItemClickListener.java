/*
 * Opens GameDetailActivity for the bound game's id and logs an analytics event whose label joins
 * the game id and name with a colon.
 */
package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.jce.GameBaseInfo;
import com.umeng.analytics.MobclickAgent;

class GameItemClickListener implements View.OnClickListener {
	final GameItemView itemView;
	final GameBaseInfo gameInfo;

	GameItemClickListener(GameItemView itemView, GameBaseInfo gameInfo) {
		this.itemView = itemView;
		this.gameInfo = gameInfo;
	}

	@Override
	public void onClick(View v) {
		GameDetailActivity.start(itemView.getContext(), gameInfo.id);
		MobclickAgent.onEvent(v.getContext(), "game_item_click", gameInfo.id + "：" + gameInfo.name);
	}
}
