package com.duowan.game5253.video.fragment;

import android.support.v4.app.FragmentActivity;

import com.duowan.game5253.ShareLauncher;

class VideoActionListener implements ActionListener{
    final VideoFragment fragment;
    VideoActionListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(String target, String title, String summary, String imgUrl) {
        FragmentActivity activity = fragment.getActivity();
        // Sharing is skipped when there is no activity or while the fragment is removed or detached.
        if (activity != null && !fragment.isRemoving() && !fragment.isDetached()) {
            // The second argument is passed as null.
            ShareLauncher.startShare(activity, null, target, title, summary, imgUrl, 10004);
        }
    }
}
