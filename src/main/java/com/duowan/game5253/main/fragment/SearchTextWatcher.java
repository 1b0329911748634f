/*
 * Reacts to edits of the search field. Non-empty text triggers a game search and an analytics
 * event carrying the text, while empty text returns to the hot-word view. afterTextChanged swaps
 * the field's right-hand drawable between two resources depending on whether there is any text.
 */
package com.duowan.game5253.main.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SearchTextWatcher
    implements TextWatcher
{

    final SearchFragment fragment;

    SearchTextWatcher(SearchFragment searchFragment)
    {
        super();
        fragment = searchFragment;
    }

    public void afterTextChanged(Editable editable)
    {
        if(!TextUtils.isEmpty(editable.toString()))
            fragment.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0x7f02007f, 0);
        else
            fragment.searchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0x7f02006a, 0);
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count)
    {
        // Runs for every change, so a search request goes out for each intermediate keyword;
        // clearing the field, including through SearchClearTouchListener, switches to
        // showScrollResult.
        if(!TextUtils.isEmpty(text.toString()))
        {
            fragment.searchGames(text.toString());
            com.umeng.analytics.MobclickAgent.onEvent(fragment.getActivity(), "search_key_record", text.toString());
        } else
        {
            fragment.showScrollResult();
        }
    }
}
