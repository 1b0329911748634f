/*
 * Row that shows one hot search keyword. The constructor inflates the item layout into this
 * LinearLayout and keeps the title view. setUpData fills in the title and attaches a
 * HotKeyClickListener that holds this view and the game info.
 */
package com.duowan.game5253.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.jce.GameBaseInfo;

public class HotKeyView extends LinearLayout {
	private TextView titleText;

	public HotKeyView(Context context) {
		this(context, null);
	}

	public HotKeyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater.from(getContext()).inflate(R.layout.hotkey_search_item, this, true);
		titleText = (TextView) findViewById(R.id.title);
	}

	public void setUpData(GameBaseInfo info) {
		// A null info hides the row with GONE; the non-null branch does not change visibility.
		if (null == info) {
			setVisibility(GONE);
		} else {
			titleText.setText(info.name);
			setOnClickListener(new HotKeyClickListener(this, info));
		}
	}
}
