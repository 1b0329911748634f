package com.duowan.game5253.main.fragment;

import android.view.KeyEvent;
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
        // 3 is the IME search action and opens the first hint; 6 is the done action and hides the
        // keyboard. Other actions are not consumed.
        if(actionId == 3)
            fragment.openFirstResult();
        else
        if(actionId == 6)
            fragment.hideKeyboard();
        else
            return false;
        return true;
    }
}
