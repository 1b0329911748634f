/*
 * Gift header that shows logo, name, remaining and total counts, end date and platform tags from a
 * Gift, and opens the gift's game when tapped. setUpData rebuilds the tag row on every call.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.util.DensityUtils;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.util.TimeFormatUtils;
import com.duowan.game5253.widget.RoundImageView;
import com.duowan.jce.Gift;
import com.duowan.jce.GiftState;

import java.util.Date;

/**
 * 礼包信息的显示
 */
public class GiftDetailView extends LinearLayout {
	private RoundImageView icon;
	private TextView titleText;
	private TextView priceText;
	private TextView countText;
	private TextView dateText;
	private LinearLayout tagContainer;

	public GiftDetailView(Context context) {
		this(context, null);
	}

	public GiftDetailView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(getContext()).inflate(R.layout.view_gift_detail, this, true);

		initViews();
	}

	private void initViews() {
		icon = (RoundImageView) findViewById(R.id.iv_icon);
		titleText = (TextView) findViewById(R.id.txt_title);
		priceText = (TextView) findViewById(R.id.txt_price);
		countText = (TextView) findViewById(R.id.txt_count);
		dateText = (TextView) findViewById(R.id.txt_date);
		tagContainer = (LinearLayout) findViewById(R.id.tag_container);
	}

	public void setUpData(Gift data) {
		if (data == null) {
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
		// endTime is passed to Date as milliseconds and formatted with the shared DATE_FORMAT
		// inside the gift_date_format string.
		dateText.setText(String.format(getResources().getString(R.string.gift_date_format),
				TimeFormatUtils.DATE_FORMAT.format(new Date(data.endTime))));

		// Platform ids are a comma list; the regex also drops spaces around commas, so " 1 , 2 "
		// gives 1 and 2, and a blank string gives no tags.
		String platform = data.platform.trim();
		String[] platforms = platform.isEmpty() ? new String[0] : platform.split("\\s*,\\s*");
		// Old tags are cleared first so repeated calls don't stack them.
		tagContainer.removeAllViews();
		for (String p : platforms) {
			ImageView tagView = new ImageView(getContext());
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
			);
			// Each piece must be an integer, since Integer.valueOf throws NumberFormatException on
			// any other text.
			params.setMargins(0, 0, DensityUtils.dpToPx(10), 0);
			// Id 1 always adds an Android tag; 2 or 3 add an iOS tag only while none is shown.
			// For "1,2,3" this gives Android, then one iOS tag, and 3 is dropped.
			if (Integer.valueOf(p) == 1) {
				tagView.setImageResource(R.drawable.tag_android);
				tagContainer.addView(tagView, params);
			} else if ((Integer.valueOf(p) == 2 || Integer.valueOf(p) == 3) && tagContainer.findViewWithTag("ios") == null) {
				// This tag is what the findViewWithTag check above looks for.
				tagView.setTag("ios");
				tagView.setImageResource(R.drawable.tag_ios);
				tagContainer.addView(tagView, params);
			}
		}

		//绑定游戏点击事件
		setOnClickListener(new GiftDetailClickListener(this, data));
	}

}
