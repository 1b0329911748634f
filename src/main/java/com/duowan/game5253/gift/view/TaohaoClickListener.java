package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.util.CommonUtils2;

class TaohaoClickListener implements View.OnClickListener {
	final TaohaoBannerView bannerView;

	TaohaoClickListener(TaohaoBannerView bannerView) {
		this.bannerView = bannerView;
	}

	@Override
	public void onClick(View v) {
		// Copies the text shown at click time under the label "taohao".
		CommonUtils2.copyToClipboard(bannerView.getContext(), "taohao", bannerView.contentText.getText().toString());
	}
}
