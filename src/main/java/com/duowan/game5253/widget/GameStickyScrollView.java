/*
 * A StickyScrollView that stops taking touches from its children when setCanScroll(false) is
 * called. onInterceptTouchEvent then returns false, so every event goes on to the child views.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.emilsjolander.components.StickyScrollViewItems.StickyScrollView;

public class GameStickyScrollView extends StickyScrollView {
	/**
	 * Defaults to true, which keeps the parent's normal interception.
	 */
	private boolean canScroll = true;
	public GameStickyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public GameStickyScrollView(Context context, AttributeSet attrs, int defStyleAttr){
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return canScroll ? super.onInterceptTouchEvent(ev) : false;
	}

	public void setCanScroll(boolean canScroll) {
		this.canScroll = canScroll;
	}

}
