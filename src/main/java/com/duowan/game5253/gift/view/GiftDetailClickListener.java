/*
 * Opens GameDetailActivity for the gift's game, passing gameId under the "id" extra, and logs an
 * analytics event labelled with the game id and name joined by a colon.
 */
package com.duowan.game5253.gift.view;

import android.content.Intent;
import android.view.View;

import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.duowan.jce.Gift;
import com.umeng.analytics.MobclickAgent;

class GiftDetailClickListener implements View.OnClickListener {
	final GiftDetailView detailView;
	final Gift gift;

	GiftDetailClickListener(GiftDetailView detailView, Gift gift) {
		this.detailView = detailView;
		this.gift = gift;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(detailView.getContext(), GameDetailActivity.class);
		intent.putExtra("id", gift.gameId);
		detailView.getContext().startActivity(intent);
		MobclickAgent.onEvent(v.getContext(), "gift_game_click", gift.gameId + "：" + gift.gameName);
	}
}
