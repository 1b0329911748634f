/*
 * Panel-click auth listener: after authorization it posts SinaDelayedRunnableClick one second
 * later on the calling thread's looper.
 */
package com.duowan.social;

import android.os.Handler;

class SinaShareCallbackClick implements AuthListener {
	
	final SocialActivity activity;
	
	SinaShareCallbackClick(SocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAuthorized() {
		new Handler().postDelayed(new SinaDelayedRunnableClick(this), 1000);
	}
}
