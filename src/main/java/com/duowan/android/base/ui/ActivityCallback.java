/*
 * Base for result callbacks that reach their activity through a weak reference, so getActivity may
 * return null once it is gone; onError does nothing unless overridden.
 */
package com.duowan.android.base.ui;

import android.support.v4.app.FragmentActivity;

import java.lang.ref.WeakReference;

public abstract class ActivityCallback<T> {
	private WeakReference<FragmentActivity> activityRef;
	
	public ActivityCallback(FragmentActivity activity) {
		this.activityRef = new WeakReference<FragmentActivity>(activity);
	}
	
	public FragmentActivity getActivity() {
		return activityRef.get();
	}
	
	public abstract void onSuccess(T result);
	
	public void onError(Exception e){
	    
	}
}
