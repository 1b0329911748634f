/*
 * A FrameLayout that inflates a layout with two progress bars and a message text and switches
 * between a loading state and a message state. initViews runs from every constructor, so the child
 * references are set before any show or loading call. The click listener passed with a message is
 * set on the whole view.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.game5253.R;

/**
 * 显示空状态
 * 
 */
public class EmptyView extends FrameLayout {

	private ProgressBar loadingBar;

	private ProgressBar secondaryLoadingBar;

	private TextView messageView;

	public EmptyView(Context context) {
		super(context);
		initViews();
	}

	public EmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public EmptyView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// Attaches the inflated children to this view, so findViewById on the returned root finds
		// them.
		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.empty_view_layout, this, true);
		loadingBar = (ProgressBar) rootView.findViewById(R.id.loadingBar);
		secondaryLoadingBar = (ProgressBar) rootView.findViewById(R.id.secondaryLoadingBar);
		messageView = (TextView) rootView.findViewById(R.id.messageView);
	}

	/**
	 * Hides both bars and shows the text. A drawableId of 0 leaves no icon above the text.
	 */
	public void showMessageWithIcon(String msg, int drawableId, OnClickListener listener) {

		setOnClickListener(listener);
		loadingBar.setVisibility(View.GONE);
		secondaryLoadingBar.setVisibility(View.GONE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(msg);
		messageView.setCompoundDrawablesWithIntrinsicBounds(0, drawableId, 0, 0);
	}

	public void showMessage(String msg, OnClickListener listener) {
		showMessageWithIcon(msg, 0, listener);
	}

	/**
	 * Exactly one of the two bars is visible: loadingBar when loading and secondaryLoadingBar
	 * otherwise. The message text is always hidden.
	 */
	public void setLoading(boolean isLoading) {
		loadingBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		secondaryLoadingBar.setVisibility(isLoading ? View.GONE : View.VISIBLE);
		messageView.setVisibility(View.GONE);
	}

}
