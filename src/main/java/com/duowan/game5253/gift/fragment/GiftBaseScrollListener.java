/*
 * Drives paging for the fragment's list and forwards every scroll event to the fragment's optional
 * outer scrollListener.
 */
package com.duowan.game5253.gift.fragment;

import android.widget.AbsListView;

class GiftBaseScrollListener implements AbsListView.OnScrollListener {

	final GiftBaseFragment fragment;

	GiftBaseScrollListener(GiftBaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (fragment.scrollListener != null) {
			fragment.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Loads the next page only when scrolling stops with the footer as the last child, data
		// present, more pages left and no load running; setting isLoadingMore before loadData
		// blocks repeat triggers.
		if (scrollState == SCROLL_STATE_IDLE && view.getChildCount() > 0 && fragment.hasData && !fragment.isLastPage &&
				!fragment.isLoadingMore && view.getChildAt(view.getChildCount() - 1) == fragment.footerView) {
			fragment.isLoadingMore = true;
			// The guard above requires hasData, so this always passes false.
			fragment.footerView.setLoading(!fragment.hasData);
			fragment.loadData();
		}
		if (fragment.scrollListener != null) {
			fragment.scrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
