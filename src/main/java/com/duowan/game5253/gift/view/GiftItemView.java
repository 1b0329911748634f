/*
 * Horizontal gift row with a timeline strip, a content block showing logo, name and remaining and
 * total counts, and a divider. The setters adjust the content block's margins, padding and
 * background and the visibility of timeline and divider; setUpData fills the content and makes the
 * whole row open the gift's detail.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.util.DensityUtils;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.widget.RoundImageView;
import com.duowan.jce.GiftBaseInfo;
import com.duowan.jce.GiftState;

/**
 * 礼包信息的显示
 */
public class GiftItemView extends LinearLayout {
	private RelativeLayout contentLayout;
	private RoundImageView icon;
	private TextView titleText;
	private TextView priceText;
	private TextView countText;
	private View timeLine;
	private View divider;

	public GiftItemView(Context context) {
		this(context, null);
	}

	public GiftItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		LayoutInflater.from(getContext()).inflate(R.layout.view_gift_item, this, true);
		initViews();
	}

	private void initViews() {
		timeLine = findViewById(R.id.v_item_timeline);
		contentLayout = (RelativeLayout) findViewById(R.id.rl_content);
		icon = (RoundImageView) findViewById(R.id.iv_icon);
		titleText = (TextView) findViewById(R.id.txt_title);
		priceText = (TextView) findViewById(R.id.txt_price);
		countText = (TextView) findViewById(R.id.txt_count);
		divider = findViewById(R.id.view_divider);
	}


	public void setItemMargin(int left, int top, int right, int bottom) {
		// Arguments are in dp and passed through dpToPx; the existing layout params are edited in
		// place without calling setLayoutParams.
		LinearLayout.LayoutParams contentParams = (LayoutParams) contentLayout.getLayoutParams();
		contentParams.setMargins(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top),
				DensityUtils.dpToPx(right), DensityUtils.dpToPx(bottom));
	}

	public void setItemPadding(int left, int top, int right, int bottom) {
		contentLayout.setPadding(DensityUtils.dpToPx(left), DensityUtils.dpToPx(top),
				DensityUtils.dpToPx(right), DensityUtils.dpToPx(bottom));
	}

	/**
	 * Takes a View visibility constant such as View.GONE.
	 */
	public void setDivideLineVisibility(int visibility) {
		divider.setVisibility(visibility);
	}

	public void setItemBackground(int resid) {
		contentLayout.setBackgroundResource(resid);
	}

	public void setTimeLineVisibility(int visible) {
		timeLine.setVisibility(visible);
	}

	public void setUpData(GiftBaseInfo data) {
		if (data == null) {
			// A null entry leaves the earlier contents and click target in place.
			return;
		}
		ImageLoaderHelper.displayImage(data.logoUrl, icon);
		titleText.setText(data.name);
		// Expired or finished gifts show 0 remaining, whatever leftCount holds.
		if (data.state == GiftState.EXPIRED.getValue() || data.state == GiftState.FINISHED.getValue()) {
			priceText.setText(String.valueOf(0));
		} else {
			priceText.setText(String.valueOf(data.leftCount));
		}
		countText.setText(String.valueOf(data.allCount));

		// A fresh listener per bind, so taps use the latest data.
		setOnClickListener(new GiftItemClickListener(this, data));
	}
}
