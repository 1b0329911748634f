/*
 * Touch handler for the search field's compound drawable. It clears the text when the field is not
 * empty and returns false, so the touch is not reported as consumed. Clearing the text triggers
 * SearchTextWatcher, which switches back to the hot-word view.
 */
package com.duowan.game5253.main.fragment;

import android.text.TextUtils;
import android.view.MotionEvent;

import com.duowan.game5253.widget.DrawableTouchListener;

class SearchClearTouchListener
    implements DrawableTouchListener
{

    final SearchFragment fragment;

    SearchClearTouchListener(SearchFragment searchFragment)
    {
        super();
        fragment = searchFragment;
    }

    public boolean onDrawableTouch(MotionEvent event)
    {
        if(!TextUtils.isEmpty(fragment.searchEditText.getText().toString()))
            fragment.searchEditText.setText("");
        return false;
    }
}
