/*
 * Reports a positive button press to the dialog's callback through onConfirm; without a callback
 * nothing happens beyond the dialog's own dismissal.
 */
package com.duowan.game5253.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MessageOkListener implements OnClickListener {
	final MessageDialogFragment dialog;

	MessageOkListener(MessageDialogFragment dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (this.dialog.callback != null) {
			this.dialog.callback.onConfirm(this.dialog);
		}
	}
}
