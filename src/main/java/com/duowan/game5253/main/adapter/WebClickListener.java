/*
 * Click handler for web-link messages: opens the message's link in WebActivity through the owning
 * adapter's context.
 */
package com.duowan.game5253.main.adapter;

import android.view.View;

import com.duowan.game5253.WebActivity;
import com.duowan.jce.UserMessage;

class WebClickListener implements View.OnClickListener {
	final UserMessageAdapter owner;
	final UserMessage message;

	WebClickListener(UserMessageAdapter owner, UserMessage message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void onClick(View v) {
		WebActivity.startUrl(owner.context, message.link);
	}
}
