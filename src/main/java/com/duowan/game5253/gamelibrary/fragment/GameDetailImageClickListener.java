package com.duowan.game5253.gamelibrary.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.duowan.game5253.gamelibrary.GameViewPagerActivity;
import com.umeng.analytics.MobclickAgent;

import it.sephiroth.android.library.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the image pager at the tapped image.
 */
class GameDetailImageClickListener
        implements AdapterView.OnItemClickListener {
    final GameDetailIntroFragment fragment;

    GameDetailImageClickListener(GameDetailIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), GameViewPagerActivity.class);
        // Copied into an ArrayList so it can travel as a Serializable extra. position must be a
        // valid index into it.
        ArrayList urls = new ArrayList(fragment.details.imageList);
        // A video row, when the strip has one, comes first, so image i sits at position i + 1.
        if (!TextUtils.isEmpty(fragment.details.video)) {
            position--;
        }
        // The video row itself (a tap beside its play label) opens no image.
        if (position < 0) {
            return;
        }
        intent.putExtra("urls", urls);
        intent.putExtra("position", position);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fragment.startActivity(intent);
        // The analytics label is the tapped image URL.
        MobclickAgent.onEvent(view.getContext(), "game_detail_image_click",
                (String)urls.get(position));
    }
}
