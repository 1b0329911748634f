/*
 * Hosts a SearchFragment in the content container of the shared list layout.
 */
package com.duowan.game5253.main;

import android.os.Bundle;

import com.duowan.game5253.GameInnerBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.main.fragment.SearchFragment;

public class SearchActivity extends GameInnerBaseActivity
{

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_msg_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the earlier one, and adding another would stack a duplicate.
        if(savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().add(R.id.content, new SearchFragment()).commit();
    }
}
