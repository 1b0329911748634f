/*
 * Opens SearchActivity from the main screen's search button and logs a function_search analytics
 * event with the clicked view's context.
 */
package com.duowan.game5253.main;

import android.content.Intent;
import android.view.View;

class SearchClickListener
    implements android.view.View.OnClickListener
{
    final MainActivity activity;

    SearchClickListener(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, SearchActivity.class));
        com.umeng.analytics.MobclickAgent.onEvent(v.getContext(), "function_search");
    }
}
