/*
 * Forwards a click on the subscribe button to the detail screen's onBookClick, then logs an
 * analytics event labelled with the game's id and name.
 */
package com.duowan.game5253.gamelibrary;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class BookClickListener implements android.view.View.OnClickListener {

    final GameDetailActivity activity;

    BookClickListener(GameDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBookClick();
        MobclickAgent.onEvent(activity, "game_detail_book_click", activity.details.id
                + "：" + activity.details.name);
    }

}
