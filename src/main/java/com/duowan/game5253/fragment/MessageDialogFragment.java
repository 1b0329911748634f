package com.duowan.game5253.fragment;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Title, message and callback are kept only in fields set by newInstance, not in the arguments
 * Bundle.
 */
public class MessageDialogFragment extends DialogFragment {
	private String title;
	String message = "";
	MessageDialogCallback callback;

	public static MessageDialogFragment newInstance(String title, String message, MessageDialogCallback callback) {
		MessageDialogFragment f_ = new MessageDialogFragment();
		f_.title = title;
		f_.message = message;
		f_.callback = callback;
		return f_;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceStat) {
		Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(message).setTitle(title);
		// Buttons are added only for a non-null message. The negative button passes the message to
		// onLinkOpen as the link.
		if (null != this.message) {
			String lowercaseMessage = this.message.toLowerCase();

			builder.setPositiveButton("知道了", new MessageOkListener(this));

			String hintCancel = "打开链接";
			if (lowercaseMessage.endsWith(".apk") && lowercaseMessage.startsWith("http://")) {
				hintCancel = "下载" + "APK";
			}
			builder.setNegativeButton(hintCancel, new MessageNegativeListener(this));
		}
		AlertDialog dialog = builder.create();
		return dialog;
	}
}
