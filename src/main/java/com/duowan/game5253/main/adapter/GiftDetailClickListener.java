/*
 * Click handler for gift messages in UserMessageAdapter: opens the gift detail page for the
 * message's giftId, using the owning adapter's context.
 */
package com.duowan.game5253.main.adapter;

import android.view.View;

import com.duowan.game5253.gift.GiftDetailActivity;
import com.duowan.jce.UserMessage;

class GiftDetailClickListener implements View.OnClickListener {
	final UserMessageAdapter owner;
	final UserMessage message;

	GiftDetailClickListener(UserMessageAdapter owner, UserMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		GiftDetailActivity.openDetail(owner.context, message.giftId);
	}
}
