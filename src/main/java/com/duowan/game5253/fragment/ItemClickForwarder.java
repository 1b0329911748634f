/*
 * Passes each list item click unchanged to the owning PullToRefreshFragment's onItemClick, which
 * does nothing unless a subclass overrides it.
 */
package com.duowan.game5253.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ItemClickForwarder implements OnItemClickListener {
	final PullToRefreshFragment fragment;

	ItemClickForwarder(PullToRefreshFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		this.fragment.onItemClick(parent, view, position, id);
	}
}
