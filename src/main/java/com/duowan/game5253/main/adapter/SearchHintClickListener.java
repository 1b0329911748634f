/*
 * Handles a tap on a search suggestion: starts SearchResultActivity for the game's id through the
 * adapter's context, then logs a Umeng analytics event carrying the game's id and name.
 */
package com.duowan.game5253.main.adapter;

import android.view.View;

import com.duowan.game5253.main.SearchResultActivity;
import com.duowan.jce.GameBaseInfo;

class SearchHintClickListener implements View.OnClickListener {
	final SearchHintAdapter owner;
	final GameBaseInfo info;

	SearchHintClickListener(SearchHintAdapter owner, GameBaseInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		SearchResultActivity.start(owner.context, info.id);
		com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "search_result_game", info.id+"："+info.name);
	}
}
