/*
 * One listener serves all four DialogView buttons and tells them apart by view id.
 */
package com.duowan.game5253.widget;

import android.view.View;

import com.duowan.game5253.R;

/**
 * Buttons of a DialogView: positive and negative report to the callback; copy and start game do
 * their work first and then confirm.
 */
class DialogButtonListener implements View.OnClickListener {
	final DialogView dialogView;

	DialogButtonListener(DialogView dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The copy or the launch runs even when no callback is set.
		if (id == R.id.btn_copy) {
			dialogView.copyMessage();
		} else if (id == R.id.btn_start_game) {
			dialogView.startGame();
		}
		if (dialogView.callback == null) {
			return;
		}
		// Any id other than btn_negative confirms, including views not matched above.
		if (id == R.id.btn_negative) {
			dialogView.callback.onCancel();
		} else {
			dialogView.callback.onConfirm();
		}
	}
}
