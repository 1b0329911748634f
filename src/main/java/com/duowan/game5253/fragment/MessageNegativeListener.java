/*
 * Reports a negative button press to the dialog's callback through onLinkOpen, passing the whole
 * message text as the link; without a callback the press does nothing more.
 */
package com.duowan.game5253.fragment;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

class MessageNegativeListener implements OnClickListener {
	final MessageDialogFragment dialog;

	MessageNegativeListener(MessageDialogFragment dialog) {
		this.dialog = dialog;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (this.dialog.callback != null) {
			this.dialog.callback.onLinkOpen(this.dialog, this.dialog.message);
		}
	}

}
