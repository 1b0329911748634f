/*
 * Click handler for a recommended-game tile. Where it navigates, and which analytics event it
 * logs, depends on the screen that hosts the tile. The event label is the game id and name joined
 * by a separator character.
 */
package com.duowan.game5253.main.view;

import android.view.View;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.game5253.main.SearchActivity;
import com.duowan.game5253.main.SearchResultActivity;
import com.duowan.jce.GameBaseInfo;

class RecommendGameClickListener implements View.OnClickListener {
	final RecommendGameView owner;
	final GameBaseInfo info;

	RecommendGameClickListener(RecommendGameView owner, GameBaseInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		// The test is on the view's own context: inside SearchActivity the tile opens search
		// results, and on any other host it opens the game detail screen with the same id.
		if (owner.getContext() instanceof SearchActivity) {
			SearchResultActivity.start(owner.getContext(), info.id);
			com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "search_reconmend_game", info.id + "\uFF1A" + info.name);
		} else {
			GameDetailActivity.start(owner.getContext(), info.id);
			com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "game_detail_reconmend_game_click", info.id + "\uFF1A" + info.name);
		}
	}
}
