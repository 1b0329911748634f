/*
 * Jump-path auth listener: after authorization it posts SinaDelayedRunnable one second later on
 * the calling thread's looper.
 */
package com.duowan.social;

import android.os.Handler;

class SinaShareCallback implements AuthListener {
	
	final SocialActivity activity;
	
	SinaShareCallback(SocialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAuthorized() {
		new Handler().postDelayed(new SinaDelayedRunnable(this), 1000);
	}
}
