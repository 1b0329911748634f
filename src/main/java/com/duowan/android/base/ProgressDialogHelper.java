/*
 * Shows and hides one modal progress dialog for an activity, holding both the activity and the
 * dialog only through weak references so the helper keeps neither alive. show builds a new dialog
 * on each call and remembers the latest one; dismiss closes that one. Both act only on the main
 * thread and while the activity is neither finishing nor destroyed, and otherwise silently do
 * nothing.
 */
package com.duowan.android.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Looper;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {
    private WeakReference<Dialog> dialogRef;
	private WeakReference<Activity> activityRef;
	
	public ProgressDialogHelper(Activity activity) {
		this.activityRef = new WeakReference<Activity>(activity);
	}


	@SuppressLint("NewApi")
	private boolean isActivityAlive(Activity activity){
		// isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
		return activity != null && !activity.isFinishing() && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed());
    }
	
    public void show() {
        Activity activity = activityRef.get();
        if(isActivityAlive(activity)){
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				Dialog dialog = new Dialog(activity, R.style.BaseDialog);
				dialog.setContentView(R.layout.base_dialog_progress);
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(false);
				dialog.show();
				dialogRef = new WeakReference<Dialog>(dialog);
			}
		}
    }

    public void dismiss() {
    	Activity activity = activityRef.get();
    	Dialog dialog = dialogRef != null ? dialogRef.get() : null;
        if (isActivityAlive(activity) && dialog != null) {
			if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
				if (dialog != null) {
					if (dialog.isShowing()) {
						dialog.dismiss();
					}
				}
			}
		}
    }

}
