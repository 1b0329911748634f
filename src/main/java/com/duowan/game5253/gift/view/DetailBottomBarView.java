/*
 * Bottom bar with a receive button and a book button; clicks are routed by view id to the
 * DetailBottomBarListener set through setCallback, and are dropped while no callback is set. The
 * setters change each button's text and enabled state from outside.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.duowan.game5253.R;

public class DetailBottomBarView extends RelativeLayout implements View.OnClickListener {
	private Button receiveButton;
	private Button bookButton;
	private DetailBottomBarListener callback;

	public DetailBottomBarView(Context context) {
		this(context, null);
	}

	public DetailBottomBarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Inflates into this view itself, so the buttons can be found right after.
		LayoutInflater.from(getContext()).inflate(R.layout.view_detail_button_bar, this, true);

		receiveButton = (Button) findViewById(R.id.btn_receive);
		receiveButton.setOnClickListener(this);
		bookButton = (Button) findViewById(R.id.btn_book);
		bookButton.setOnClickListener(this);
	}

	public void setReceiveState(String receiveText, boolean receiveEnable) {
		receiveButton.setText(receiveText);
		receiveButton.setEnabled(receiveEnable);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_receive:
				if (callback != null) {
					callback.onReceiveClick();
				}
				break;
			case R.id.btn_book:
				if (callback != null) {
					callback.onBookClick();
				}
				break;
		}
	}

	public void setBookEnable(boolean enable){
		// setBookStatus overwrites this enabled state on its next call.
		this.bookButton.setEnabled(enable);
	}

	public void setBookStatus(boolean isSubscribed) {
		// A subscribed state shows the booked text and disables the button so it can't be booked
		// twice; unsubscribed re-enables it.
		bookButton.setText(getContext().getString(isSubscribed ? R.string.gift_action_booked : R.string.gift_action_book));
		bookButton.setEnabled(!isSubscribed);
	}

	public void setCallback(DetailBottomBarListener callback) {
		this.callback = callback;
	}

	public void setReceiveEnable(boolean enabled) {
		receiveButton.setEnabled(enabled);
	}

}
