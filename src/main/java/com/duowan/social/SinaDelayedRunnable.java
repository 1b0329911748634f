/*
 * Reruns the activity's share with its current target, without the start toast, after
 * SinaShareCallback's delay.
 */
package com.duowan.social;

class SinaDelayedRunnable implements Runnable {
	
	final SinaShareCallback owner;

	SinaDelayedRunnable(SinaShareCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		owner.activity.doShare(owner.activity.shareTarget, false);
	}
}
