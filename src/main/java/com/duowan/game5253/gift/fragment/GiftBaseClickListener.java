/*
 * Retry click handler: shows the empty view's loading state only while the fragment has no data,
 * then asks the fragment to load again.
 */
package com.duowan.game5253.gift.fragment;

import android.view.View;

class GiftBaseClickListener implements View.OnClickListener {

	final GiftBaseFragment fragment;

	GiftBaseClickListener(GiftBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.emptyView.setLoading(!fragment.hasData);
		fragment.loadData();
	}
}
