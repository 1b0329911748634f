/*
 * Callback that GameItemView's download button invokes to start a download.
 */
package com.duowan.game5253.gift.view;

public interface DownloadCallback {
	/**
	 * 游戏信息界面的下载回调
	 */
	void onDownload();
}
