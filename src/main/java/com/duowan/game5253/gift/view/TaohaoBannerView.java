/*
 * Banner that shows a text and a button; pressing the button copies the shown text to the
 * clipboard through TaohaoClickListener.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.game5253.R;

/**
 * 淘号Banner
 */
public class TaohaoBannerView extends RelativeLayout {

	/**
	 * Package-visible so the click listener reads the current text at click time.
	 */
	TextView contentText;
	private Button button;

	public TaohaoBannerView(Context context) {
		this(context, null);
	}

	public TaohaoBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		setBackgroundResource(R.color.taohao_bg);
		LayoutInflater.from(getContext()).inflate(R.layout.view_game_taohao, this, true);

		contentText = (TextView) findViewById(R.id.txt_taohao);
		button = (Button) findViewById(R.id.btn_ok);
		button.setOnClickListener(new TaohaoClickListener(this));
	}

	public void setUpData(String data) {
		// Null keeps the previous text.
		if (data == null) {
			return;
		}
		contentText.setText(data);
	}
}
