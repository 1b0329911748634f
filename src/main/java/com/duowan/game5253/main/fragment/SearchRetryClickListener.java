/*
 * Retry handler for the search screen's error message: it shows the loading state again and
 * re-requests the hot-word index, whose result replaces the loading state.
 */
package com.duowan.game5253.main.fragment;

import android.view.View;

class SearchRetryClickListener
    implements android.view.View.OnClickListener
{

    final SearchFragment fragment;

    SearchRetryClickListener(SearchFragment searchFragment)
    {
        super();
        fragment = searchFragment;
    }

    public void onClick(View view)
    {
        fragment.showLoadingState();
        fragment.loadHotWords();
    }
}
