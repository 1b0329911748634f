/*
 * Routes the list's pull gestures to the fragment: pull-down restarts paging from page -1, and
 * pull-up loads again with lastRequestedPage; both pass the fragment's page size to loadData.
 */
package com.duowan.game5253.fragment;

import android.text.format.DateUtils;

import com.duowan.game5253.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshForwarder implements PullToRefreshBase.OnRefreshListener2 {
	final PullToRefreshFragment fragment;

	RefreshForwarder(PullToRefreshFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// 设置最后一次刷新的时间
		String label = DateUtils.formatDateTime(fragment.getActivity(), System.currentTimeMillis(),
		        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

		try {
			// Exceptions are ignored, for example a null text view.
			fragment.emptyTextView.setText(R.string.refreshing_tips);
		} catch (Exception e) {

		}

		// Back to the state of a new fragment, so handlePageResult clears the list on the next
		// result.
		fragment.currentPage = -1;
		fragment.lastRequestedPage = fragment.currentPage;
		fragment.lastPageCount = 0;
		fragment.loadData(fragment.lastRequestedPage, fragment.pageSize);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		fragment.loadData(fragment.lastRequestedPage, fragment.pageSize);
	}
}
