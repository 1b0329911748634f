/*
 * Passes the clicked view and the playId from its VideoInfo tag to SlideView.playVideo.
 */
package com.duowan.game5253.widget;

import android.view.View;

import com.duowan.article.VideoInfo;

/**
 * Play button of a video slide: asks for the video's address and plays it.
 */
class PlayClickListener implements View.OnClickListener {
	final SlideView slideView;

	PlayClickListener(SlideView slideView) {
		this.slideView = slideView;
	}

	@Override
	public void onClick(View view) {
		// A view without a tag does nothing; a tag of any other type throws ClassCastException.
		VideoInfo videoInfo = (VideoInfo) view.getTag();
		if (videoInfo != null) {
			slideView.playVideo(view, videoInfo.playId);
		}
	}
}
