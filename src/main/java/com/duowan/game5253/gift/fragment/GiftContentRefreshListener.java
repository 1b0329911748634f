/*
 * Refresh click handler that calls the fragment's showError, then reloads the fragment's current
 * url.
 */
package com.duowan.game5253.gift.fragment;

import android.view.View;

class GiftContentRefreshListener implements View.OnClickListener {

	final GiftContentFragment fragment;

	GiftContentRefreshListener(GiftContentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.showError();
		fragment.loadUrl(fragment.url);
	}
}
