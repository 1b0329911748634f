/*
 * Receives MessageDialogFragment button presses; onLinkOpen gets the dialog's message text as the
 * link.
 */
package com.duowan.game5253.fragment;

import android.support.v4.app.DialogFragment;

public interface MessageDialogCallback {
	public void onConfirm(DialogFragment dialog);

	public void onLinkOpen(DialogFragment dialog, String link);
}
