/*
 * Vertical list section header with a text label and a divider line above it. The layout is
 * inflated in the constructor, and the two setters change only the label and the divider's
 * visibility.
 */
package com.duowan.game5253.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;

public class SectionHeaderView extends LinearLayout {
	private TextView headerText;
	private View topLine;

	public SectionHeaderView(Context context) {
		this(context, null);
	}

	public SectionHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(LinearLayout.VERTICAL);
		LayoutInflater.from(getContext()).inflate(R.layout.list_header_view, this, true);
		headerText = (TextView) findViewById(R.id.header_text);
		topLine = findViewById(R.id.topline);
	}

	public void setHeaderText(String text) {
		headerText.setText(text);
	}

	/**
	 * Takes a View visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	public void setTopLineViewVisibility(int visibility) {
		topLine.setVisibility(visibility);
	}
}
