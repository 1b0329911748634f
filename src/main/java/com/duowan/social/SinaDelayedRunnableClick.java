/*
 * Reruns the activity's share with its current target, without the start toast, after
 * SinaShareCallbackClick's delay.
 */
package com.duowan.social;

class SinaDelayedRunnableClick implements Runnable {
	
	final SinaShareCallbackClick owner;

	SinaDelayedRunnableClick(SinaShareCallbackClick callback) {
		owner = callback;
	}

	@Override
	public void run() {
		owner.activity.doShare(owner.activity.shareTarget, false);
	}
}
