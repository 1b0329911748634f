/*
 * Click handler for a hot-keyword row: it opens the search results for the game's id and records
 * an analytics event about the tap.
 */
package com.duowan.game5253.main.view;

import android.view.View;

import com.duowan.game5253.main.SearchResultActivity;
import com.duowan.jce.GameBaseInfo;

class HotKeyClickListener implements View.OnClickListener {
	final HotKeyView owner;
	final GameBaseInfo info;

	HotKeyClickListener(HotKeyView owner, GameBaseInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		SearchResultActivity.start(owner.getContext(), info.id);

		// The event label is the id and the name joined by a separator character, so id 12 gives
		// the digits 12, the separator, then the name.
		com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "search_hot_key", info.id + "\uFF1A" + info.name);
	}
}
