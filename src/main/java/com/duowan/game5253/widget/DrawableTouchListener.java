package com.duowan.game5253.widget;

import android.view.MotionEvent;

/**
 * Receives a touch on the right compound drawable of a ClickableButtonEditText.
 */
public interface DrawableTouchListener {
	/**
	 * Returns true when the touch is consumed.
	 */
	boolean onDrawableTouch(MotionEvent event);
}
