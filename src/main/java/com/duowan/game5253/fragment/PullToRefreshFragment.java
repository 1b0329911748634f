/*
 * Base fragment for a paged pull-to-refresh list: subclasses supply the adapter through
 * createAdapter and fetch pages in loadData, then report back through handlePageResult and
 * onLoadComplete. onCreateView finds the list, loading and content views, and onViewCreated wires
 * the refresh and click forwarders, sets the adapter and starts the first load. The loading view
 * stays visible until content is shown. The paging fields are shared with RefreshForwarder, which
 * resets them on pull-down. On pause the scroll position is saved and the adapter detached, and
 * both are restored on resume.
 */
package com.duowan.game5253.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.android.base.util.DebugLog;
import com.duowan.article.IdRange;
import com.duowan.game5253.GameBaseFragment;
import com.duowan.game5253.R;
import com.duowan.game5253.util.EmptyViewFactory;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class PullToRefreshFragment extends GameBaseFragment {
	public PullToRefreshListView pullToRefreshListView;
	protected ListView listView;
	protected View contentContainer;
	protected View loadingView;
	public TextView emptyTextView;
	private BaseListAdapter adapter;
	/**
	 * Set only by loadFirstPage and never cleared here, so the first load runs at most once per
	 * fragment instance, even when the view is recreated.
	 */
	private boolean loadStarted = false;
	/**
	 * -1 means no page has been received yet; lastRequestedPage starts at the same -1 because
	 * field initializers run in order.
	 */
	protected int currentPage = -1;
	protected int lastPageCount = 0;
	protected int lastRequestedPage = currentPage;
	protected int pageSize = 10;
	private int savedTopOffset;
	private int savedFirstPosition;
	private boolean hasSavedState;
	private boolean contentShown;
	private OnItemClickListener itemClickListener = new ItemClickForwarder(this);

	/**
	 * Swaps visibility between the loading view and the content container, fading them when
	 * animate is true. It returns early before onCreateView or after onDestroyView, when
	 * loadingView is null, and when the state already matches, so repeated calls don't restart the
	 * animations.
	 */
	private void setContentShownAnimated(boolean shown, boolean animate) {
		if (loadingView == null || contentShown == shown) {
			return;
		}

		contentShown = shown;
		if (shown) {
			if (animate) {
				loadingView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
				contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
			} else {
				loadingView.clearAnimation();
				contentContainer.clearAnimation();
			}
			loadingView.setVisibility(View.GONE);
			contentContainer.setVisibility(View.VISIBLE);
		} else {
			if (animate) {
				loadingView.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
				contentContainer.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_out));
			} else {
				loadingView.clearAnimation();
				contentContainer.clearAnimation();
			}
			loadingView.setVisibility(View.VISIBLE);
			contentContainer.setVisibility(View.GONE);
		}
	}

	public BaseListAdapter getAdapter() {
		return adapter;
	}

	public void resetAdapter() {
		if (adapter != null)
			adapter.clear();
	}

	/**
	 * Synchronized together with the loadStarted check, so concurrent callers trigger only one
	 * loadData, for whatever currentPage holds (normally -1).
	 */
	public synchronized void loadFirstPage() {
		if (!loadStarted) {
			loadStarted = true;
			loadData(currentPage, pageSize);
		}
	}

	protected int getLayoutResId() {
		return R.layout.ptr_fragment;
	}
	
	public void onLoadComplete(){
		// A pull-down may have switched the empty text to the refreshing tips; this puts the empty
		// tips back. Any exception here, such as a null text view before the view exists, is
		// ignored.
		try {
			emptyTextView.setText(R.string.empty_tips);
		} catch (Exception e){
			
		}
		setContentShown(true);
		if(pullToRefreshListView != null){
			pullToRefreshListView.onRefreshComplete();
		}
	}

	protected abstract BaseListAdapter createAdapter();

	/**
	 * Reverses saveScrollPosition: reattaches the adapter and scrolls so the saved first item sits
	 * at the saved pixel offset, and runs only once per save.
	 */
	protected void restoreScrollPosition() {
		if (hasSavedState && adapter != null && pullToRefreshListView != null) {
			hasSavedState = false;
			pullToRefreshListView.setAdapter(adapter);
			ListView lv = pullToRefreshListView.getRefreshableView();
			if (lv != null)
				lv.setSelectionFromTop(savedFirstPosition, savedTopOffset);
			savedFirstPosition = savedTopOffset = 0;
		}
	}

	/**
	 * Stores the first visible position and the first child's top offset (0 when no child is laid
	 * out), then detaches the adapter; hasSavedState keeps a second pause from overwriting these
	 * values before a restore.
	 */
	protected void saveScrollPosition() {
		if (!hasSavedState && pullToRefreshListView != null) {
			hasSavedState = true;
			ListView lv = pullToRefreshListView.getRefreshableView();
			if (lv != null) {
				savedFirstPosition = lv.getFirstVisiblePosition();
				View firstChild = lv.getChildAt(0);
				savedTopOffset = (firstChild == null ? 0 : firstChild.getTop());
				pullToRefreshListView.setAdapter(null);
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutResId(), null);
		pullToRefreshListView = (PullToRefreshListView) view.findViewById(R.id.ptr_list_view);
		listView = pullToRefreshListView.getRefreshableView();
		contentContainer = view.findViewById(R.id.ptr_content_container);
		loadingView = view.findViewById(R.id.ptr_loading_layout);
		// The empty view is built from the container's context, so container must not be null
		// here; its text view is kept so the empty message can be changed later.
		View emptyView = EmptyViewFactory.createEmptyView(container.getContext(), getString(R.string.empty_tips));
		emptyTextView = ((TextView) emptyView.findViewById(R.id.empty_text_view));
		pullToRefreshListView.setEmptyView(emptyView);
		return view;
	}

	protected void loadData(int page, int pageSize) {
	}
	


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		contentShown = false;
		pullToRefreshListView.setOnRefreshListener(new RefreshForwarder(this));
		pullToRefreshListView.setOnItemClickListener(itemClickListener);
		onListViewReady(listView);
		setAdapter(createAdapter());
		loadFirstPage();
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	protected void onListViewReady(ListView listView) {
	}
	
	/**
	 * Attaching a non-empty adapter while content is hidden reveals the content; an empty or null
	 * adapter leaves the loading view up until onLoadComplete.
	 */
	public void setAdapter(BaseListAdapter adapter) {
		this.adapter = adapter;
		boolean hasData = this.adapter != null && this.adapter.getCount() > 0;
		if (pullToRefreshListView != null) {
			pullToRefreshListView.setAdapter(adapter);
			if (!contentShown && hasData) {
				// 视图尚未附着到窗口时getWindowToken()返回null，此时不播放动画
				setContentShownAnimated(true, getView().getWindowToken() != null);
			}
		}
	}

	public void setContentShown(boolean shown) {
		setContentShownAnimated(shown, true);
	}

	/**
	 * Applies a page result and returns true when it changed the paging state. beginId and endId
	 * both 0 shows the all-loaded toast, but processing goes on. A beginId equal to currentPage
	 * counts as a duplicate and returns false. Example: currentPage -1, lastRequestedPage -1,
	 * result (5, 3): the adapter is cleared, currentPage becomes 5, lastPageCount 3, and
	 * updateRequestedPage(3) clears again and sets lastRequestedPage to 3. Any exception, such as
	 * a null idRange, gives false.
	 */
	public boolean handlePageResult(IdRange idRange) {
		try {
			if (idRange.beginId == 0 && idRange.endId == 0 && getActivity() != null) {
				Toast.makeText(getActivity(), "已全部加载", Toast.LENGTH_SHORT).show();
			}
			if (currentPage == idRange.beginId) {
				return false;
			}
			DebugLog.log(currentPage, lastPageCount, idRange);

			// A higher beginId, or the first result after a reset, empties the list before the new
			// page is recorded.
			if (currentPage < idRange.beginId || currentPage == -1) {
				adapter.clear();
			}
			currentPage = idRange.beginId;
			lastPageCount = idRange.endId;
			updateRequestedPage(lastPageCount);
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Clears the adapter when the page count grows past the last requested value, then records it;
	 * a negative count resets paging to the initial -1 and 0.
	 */
	protected void updateRequestedPage(int pageCount) {
		if (pageCount > lastRequestedPage) {
			if (adapter != null)
				adapter.clear();
		}
		lastRequestedPage = pageCount;
		if (pageCount < 0) {
			currentPage = -1;
			lastPageCount = 0;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		restoreScrollPosition();
	}

	@Override
	public void onPause() {
		super.onPause();
		saveScrollPosition();
	}

	@Override
	public void onDestroyView() {
		// With these fields null, setContentShownAnimated, saveScrollPosition,
		// restoreScrollPosition and the list part of setAdapter do nothing until a new view is
		// created.
		pullToRefreshListView = null;
		loadingView = null;
		contentContainer = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		contentShown = false;
		if (adapter != null) {
			adapter.clear();
		}
		// Empties the adapter and drops the item click forwarder held by this fragment.
		itemClickListener = null;
		super.onDestroy();
	}

}
