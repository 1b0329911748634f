/*
 * An EditText that sends an ACTION_DOWN landing on its right compound drawable to a
 * DrawableTouchListener, and handles every other touch as normal text input.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ClickableButtonEditText extends EditText {
	/**
	 * Extra margin in pixels added around the drawable's hit area.
	 */
	private int touchSlop = 10;

	private DrawableTouchListener drawableTouchListener;

	public ClickableButtonEditText(Context context) {
		super(context);

	}

	public ClickableButtonEditText(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		Drawable[] drawables = getCompoundDrawables();

		// Index 2 of getCompoundDrawables is the right drawable. Only ACTION_DOWN is tested, so
		// later move and up events go to super.
		if (event.getAction() == MotionEvent.ACTION_DOWN && drawables[2] != null && drawableTouchListener != null) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			Rect bounds = drawables[2].getBounds();

			// The hit box runs horizontally from the right padding edge minus the drawable width
			// minus slop to that edge plus slop. Vertically it covers the whole padded height,
			// widened by slop. The listener's return value becomes the result of the event.
			if (x >= (this.getWidth() - getPaddingRight() - bounds.width() - touchSlop) && x <= (this.getWidth() - getPaddingRight() + touchSlop)
					&& y >= getPaddingTop() - touchSlop && y <= (this.getHeight() - getPaddingBottom() + touchSlop)) {
				return drawableTouchListener.onDrawableTouch(event);
			}
		}

		return super.onTouchEvent(event);

	}

	public void setOnDrawableTouchListener(DrawableTouchListener listener) {
		this.drawableTouchListener = listener;
	}

}
