/*
 * Download button handler: inside SearchResultActivity it only shows a toast; elsewhere it calls
 * the item view's downloadCallback if one is set.
 */
package com.duowan.game5253.gift.view;

import android.view.View;

import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.main.SearchResultActivity;

class GameItemDownloadListener implements View.OnClickListener {
	final GameItemView itemView;

	GameItemDownloadListener(GameItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		if (itemView.getContext() instanceof SearchResultActivity) {
			ToastUtil.showToast("下载游戏");
		} else if (itemView.downloadCallback != null) {
			itemView.downloadCallback.onDownload();
		}
	}
}
