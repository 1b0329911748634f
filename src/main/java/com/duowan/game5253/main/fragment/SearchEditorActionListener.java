package com.duowan.game5253.main.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener
    implements android.widget.TextView.OnEditorActionListener
{

    final SearchFragment fragment;

    SearchEditorActionListener(SearchFragment searchfragment)
    {
        super();
        fragment = searchfragment;
    }

    public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent)
    {
        // 3 is the IME search action and opens the first hint; 6 is the done action and hides the
        // keyboard. Other actions are not consumed.
        if(i == 3)
            fragment.openFirstResult();
        else
        if(i == 6)
            fragment.hideKeyboard();
        else
            return false;
        return true;
    }
}
