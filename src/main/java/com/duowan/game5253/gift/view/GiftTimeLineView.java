/*
 * Timeline header row: inflates a line and a time label, then lets callers set the label text and
 * show or hide the line with a View visibility constant.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;

/**
 * 包含时间轴的标题行
 */
public class GiftTimeLineView extends LinearLayout {

	private View timeLine;
	private TextView timeText;

	public GiftTimeLineView(Context context) {
		this(context, null);
	}

	public GiftTimeLineView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setOrientation(HORIZONTAL);
		// Inflates into this view so the lookups below find the children.
		LayoutInflater.from(getContext()).inflate(R.layout.view_gift_timeline, this, true);

		timeLine = findViewById(R.id.v_timeline);
		timeText = (TextView) findViewById(R.id.txt_time);
	}

	public void setTime(String time) {
		timeText.setText(time);
	}

	public void setTimeLineVisibility(int visible) {
		timeLine.setVisibility(visible);
	}
}
