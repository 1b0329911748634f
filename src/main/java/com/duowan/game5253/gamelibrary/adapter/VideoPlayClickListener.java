package com.duowan.game5253.gamelibrary.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {

    final VideoAdapter adapter;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.VIEW");
        // Reads videoUrl at click time, so a later setVideoUrl is used.
        intent.setDataAndType(Uri.parse(adapter.videoUrl), "video/*");
        view.getContext().startActivity(intent);
        com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "game_detail_video_play", adapter.videoUrl);
    }

    VideoPlayClickListener(VideoAdapter videoAdapter) {
        adapter = videoAdapter;
    }
}
