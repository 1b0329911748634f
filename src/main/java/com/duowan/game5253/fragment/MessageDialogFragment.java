/*
 * Shows a title and message in an AlertDialog whose buttons report to a MessageDialogCallback
 * through MessageOkListener and MessageNegativeListener. newInstance stores both texts in the
 * arguments, onCreate reads them back and picks the callback, and onCreateDialog then builds the
 * dialog from those fields.
 */
package com.duowan.game5253.fragment;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Title and message are kept in the arguments Bundle, so a dialog that the system makes again
 * shows them too; the callback is then the host activity.
 */
public class MessageDialogFragment extends DialogFragment {
	private String title;
	String message = "";
	MessageDialogCallback callback;

	public static MessageDialogFragment newInstance(String title, String message, MessageDialogCallback callback) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("message", message);
		fragment.setArguments(args);
		fragment.callback = callback;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = getArguments().getString("title");
		message = getArguments().getString("message");
		if (callback == null && getActivity() instanceof MessageDialogCallback) {
			callback = (MessageDialogCallback) getActivity();
		}
		setCancelable(true);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(message).setTitle(title);
		// Both buttons are added only for a non-null message; with a null message the dialog has
		// no buttons.
		if (null != this.message) {
			String lowercaseMessage = this.message.toLowerCase();

			builder.setPositiveButton("知道了", new MessageOkListener(this));

			String linkButtonText = "打开链接";
			if (lowercaseMessage.endsWith(".apk") && lowercaseMessage.startsWith("http://")) {
				linkButtonText = "下载" + "APK";
			}
			builder.setNegativeButton(linkButtonText, new MessageNegativeListener(this));
		}
		return builder.create();
	}
}
