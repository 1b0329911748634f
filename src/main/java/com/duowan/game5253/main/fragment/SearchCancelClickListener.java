/*
 * Click handler for the no-result message in SearchFragment; it only hides the soft keyboard.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

class SearchCancelClickListener
    implements android.view.View.OnClickListener
{

    final SearchFragment fragment;

    SearchCancelClickListener(SearchFragment searchFragment)
    {
        super();
        fragment = searchFragment;
    }

    public void onClick(View view)
    {
        fragment.hideKeyboard();
    }
}
