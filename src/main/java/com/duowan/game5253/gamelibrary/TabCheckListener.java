/*
 * Switches the detail screen's visible tab fragment when the checked tab changes. It then logs an
 * analytics event whose name ends in "info" for the intro tab and in "news" for any other id.
 */
package com.duowan.game5253.gamelibrary;

import android.widget.RadioGroup;

import com.duowan.game5253.R;
import com.umeng.analytics.MobclickAgent;

class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final GameDetailActivity activity;

    TabCheckListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.showTab(checkedId);
        String tab = checkedId == R.id.intro_tab_button ? "info" : "news";
        MobclickAgent.onEvent(group.getContext(),
                String.format("game_detail_tab_%s", tab));
    }

}
