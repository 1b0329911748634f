package com.duowan.game5253.main.fragment;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment searchFragment)
    {
        super();
        fragment = searchFragment;
    }

    public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
    {
        // The search action opens the first hint; the done action hides the keyboard. Other actions
        // are not consumed.
        if(actionId == EditorInfo.IME_ACTION_SEARCH)
            fragment.openFirstResult();
        else
        if(actionId == EditorInfo.IME_ACTION_DONE)
            fragment.hideKeyboard();
        else
            return false;
        return true;
    }
}
