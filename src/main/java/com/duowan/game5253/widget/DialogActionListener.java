/*
 * Negative button calls onCancel; every other button calls onConfirm.
 */
package com.duowan.game5253.widget;

/**
 * Receives the button clicks of a DialogView.
 */
public interface DialogActionListener {
	void onConfirm();

	void onCancel();
}
