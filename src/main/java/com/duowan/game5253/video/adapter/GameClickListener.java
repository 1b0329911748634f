/*
 * Opens the game detail screen for the AppInfo stored in the clicked view's tag, then records an
 * analytics event named after the adapter's app type.
 */
package com.duowan.game5253.video.adapter;

import android.view.View;

import com.duowan.article.AppInfo;
import com.duowan.game5253.gamelibrary.GameDetailActivity;
import com.umeng.analytics.MobclickAgent;

class GameClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;

    GameClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag != null) {
            // VideoListAdapter tags each game view with its AppInfo rather than a position, so the
            // tag is cast directly.
            AppInfo appInfo = (AppInfo) tag;
            GameDetailActivity.start(adapter.context, appInfo.id);
            MobclickAgent.onEvent(v.getContext(), String.format("video_%d_game", adapter.appType));
        }
    }
}
