/*
 * Copies the banner's current text to the clipboard under the label "taohao" when the button is
 * pressed.
 */
package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.util.CommonUtils;

class TaohaoClickListener implements View.OnClickListener {
	final TaohaoBannerView bannerView;

	TaohaoClickListener(TaohaoBannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.copyToClipboard(bannerView.getContext(), "taohao", bannerView.contentText.getText().toString());
	}
}
