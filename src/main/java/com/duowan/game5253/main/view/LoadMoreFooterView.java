/*
 * List footer that shows either a tappable content area or a loading indicator. A click swaps to
 * the loading state and calls the registered OnLoadMoreListener. The owner must call
 * setLoading(false) when loading ends to bring the content back. setBottomLineVisibility toggles
 * the divider along the bottom edge.
 */
package com.duowan.game5253.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.duowan.game5253.R;

public class LoadMoreFooterView extends LinearLayout implements View.OnClickListener {
	private View bottomLine;
	private View loadingView;
	private View contentView;
	private OnLoadMoreListener callback;

	public LoadMoreFooterView(Context context) {
		this(context, null);
	}

	public LoadMoreFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(R.drawable.bg_white_bottom_round);
		LayoutInflater.from(getContext()).inflate(R.layout.list_footer_view, this, true);

		loadingView = findViewById(R.id.loading_view);
		contentView = findViewById(R.id.content);
		bottomLine = findViewById(R.id.bottomline);
		// The whole footer is the click target, not only the inner content view.
		setOnClickListener(this);

		// Starts in the idle state, with the content visible and the loading indicator gone.
		setLoading(false);
	}

	@Override
	public void onClick(View view) {
		// With no callback set, a click changes nothing. Each click with a callback set calls
		// onLoadMore, including clicks made while the footer is already loading.
		if (callback != null) {
			setLoading(true);
			callback.onLoadMore();
		}
	}

	public void setBottomLineVisibility(int visibility) {
		bottomLine.setVisibility(visibility);
	}

	public void setCallback(OnLoadMoreListener callback) {
		this.callback = callback;
	}

	/**
	 * The two views are always opposite: exactly one of loading and content is VISIBLE.
	 */
	public void setLoading(boolean isLoading) {
		if (isLoading) {
			loadingView.setVisibility(View.VISIBLE);
			contentView.setVisibility(View.GONE);
		} else {
			loadingView.setVisibility(View.GONE);
			contentView.setVisibility(View.VISIBLE);
		}
	}
}
