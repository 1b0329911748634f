/*
 * Handles the answer to a video address request started from one play button. A usable answer has
 * a non-null status with code 0 and a non-empty videoUrl. It becomes an ACTION_VIEW intent started
 * from the button's context. Every other outcome shows a toast built by
 * SessionWupRequests.getErrorMessage.
 */
package com.duowan.game5253.widget;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.game5253.api.SessionCallback;
import com.duowan.game5253.api.SessionWupRequests;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.jce.GetVideoUrlRsp;

/**
 * Answer to a video slide's address request: plays the video in a video player once the address
 * arrives, or shows why it did not.
 */
class PlayVideoCallback extends SessionCallback {
	final SlideView slideView;
	final View playButton;

	PlayVideoCallback(SlideView slideView, View playButton) {
		this.slideView = slideView;
		this.playButton = playButton;
	}

	@Override
	public void onSuccess(ResultStatus status, Object data) {
		GetVideoUrlRsp response = (GetVideoUrlRsp) data;
		// A status of code 0 with an empty URL still shows a toast, using the message
		// getErrorMessage builds from that status.
		if (status == null || status.code != 0 || response == null || TextUtils.isEmpty(response.videoUrl)) {
			ToastUtil.showToast(SessionWupRequests.getErrorMessage(status, null));
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(response.videoUrl), "video/*");
		playButton.getContext().startActivity(intent);
	}

	@Override
	public void onError(Exception e) {
		ToastUtil.showToast(SessionWupRequests.getErrorMessage(null, e));
	}
}
