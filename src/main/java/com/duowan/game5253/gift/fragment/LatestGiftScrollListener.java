/*
 * Turns the list's scroll position into a pixel offset, stores it in the fragment's totalScroll
 * and passes it to offsetListener. Row heights are measured once from visible children, with Long
 * items counted as header rows and all others as item rows.
 */
package com.duowan.game5253.gift.fragment;

import android.widget.AbsListView;

class LatestGiftScrollListener implements AbsListView.OnScrollListener {
	final LatestGiftFragment fragment;
	private int headerHeight;
	private int itemHeight;

	LatestGiftScrollListener(LatestGiftFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (fragment.getView() == null || visibleItemCount <= 0 || fragment.getGiftAdapter().getCount() == 0) {
			return;
		}

		if (headerHeight == 0 || itemHeight == 0) {
			for (int i = 0; i < visibleItemCount; i++) {
				// Adapter position is list position minus one, so list position 0 is skipped.
				int position = firstVisibleItem + i - 1;
				if (position < 0 || position >= fragment.getGiftAdapter().getCount()) {
					continue;
				}

				if (fragment.getGiftAdapter().getItem(position) instanceof Long) {
					headerHeight = fragment.listView.getChildAt(i).getHeight();
				} else {
					itemHeight = fragment.listView.getChildAt(i).getHeight();
				}
			}
		}

		int offsetTop = fragment.listView.getChildAt(0).getTop();
		if (firstVisibleItem > 0) {
			// Subtracts the fragment's header height and current offset, then one measured height
			// per row passed: firstVisibleItem 3 subtracts rows 1 and 0.
			offsetTop -= fragment.headerHeight + fragment.currentOffset;
			for (int i = firstVisibleItem - 1; i > 0; i--) {
				if (fragment.getGiftAdapter().getItem(i - 1) instanceof Long) {
					offsetTop -= headerHeight;
				} else {
					offsetTop -= itemHeight;
				}
			}
		}

		fragment.totalScroll = offsetTop;
		if (fragment.offsetListener != null) {
			fragment.offsetListener.onOffsetChanged(fragment, offsetTop);
		}
	}
}
