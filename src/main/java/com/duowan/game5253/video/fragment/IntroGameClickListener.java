/*
 * Opens the game detail screen for a tapped row in the recommended games list and logs an
 * analytics event. The row's AppInfo is read from the list's own adapter. Its id and the whole
 * object go into the intent, and the fragment starts the activity.
 */
package com.duowan.game5253.video.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.article.AppInfo;
import com.duowan.android.base.util.DebugLog;
import com.duowan.game5253.gamelibrary.GameDetailActivity;

class IntroGameClickListener implements AdapterView.OnItemClickListener {
    final VideoDetailIntroFragment fragment;
    final int appType;
    IntroGameClickListener(VideoDetailIntroFragment fragment, int appType) {
        this.fragment = fragment;
        this.appType = appType;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes straight to the adapter, so rows are assumed to have no header offset;
        // a null item only gets logged and the tap does nothing else.
        AppInfo app = (AppInfo) parent.getAdapter().getItem(position);
        DebugLog.log(app);
        if (app != null) {
            Intent intent = new Intent(fragment.getActivity(), GameDetailActivity.class);
            intent.putExtra("id", app.id);
            intent.putExtra("game", app);
            // The event is logged only after a detail screen is started; with appType 2 its name
            // is video_2_detail_game.
            fragment.startActivity(intent);

            //游戏详情页
            com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), String.format("video_%d_detail_game", appType));
        }
    }
}
