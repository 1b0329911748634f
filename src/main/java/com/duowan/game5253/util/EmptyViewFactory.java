/*
 * Inflates the empty_view layout without a parent, puts the given text in its empty_text_view and
 * returns it for the caller to attach, as PullToRefreshFragment does with setEmptyView.
 */
package com.duowan.game5253.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.duowan.game5253.R;

public class EmptyViewFactory {
	public static View createEmptyView(Context context, String emptyText) {
		final View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
		TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text_view);
		emptyTextView.setText(emptyText);
		return emptyView;
	}
}
