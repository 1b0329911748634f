/*
 * Game list adapter that also logs an analytics event each time its data changes. The event name
 * embeds the app type, and the event is logged against the host activity. The base adapter gets
 * its own activity.
 */
package com.duowan.game5253.video.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.game5253.video.adapter.GameListAdapter;

class IntroGameAdapter extends GameListAdapter {
    final VideoDetailIntroFragment fragment;
    final FragmentActivity hostActivity;
    final int appType;

    /**
     * activity feeds the base adapter and hostActivity is the context for analytics;
     * VideoDetailIntroFragment passes the same activity for both.
     */
    IntroGameAdapter(VideoDetailIntroFragment fragment, FragmentActivity activity, FragmentActivity hostActivity, int appType) {
        super(activity);
        this.fragment = fragment;
        this.hostActivity = hostActivity;
        this.appType = appType;
    }

    @Override
    protected void onDataChanged() {
        // super runs first so the list data updates before the event is sent; for appType 3 the
        // event name is video_3_detail_game_download.
        super.onDataChanged();
        //游戏列表下载
        com.umeng.analytics.MobclickAgent.onEvent(hostActivity, String.format("video_%d_detail_game_download", appType));
    }
}
