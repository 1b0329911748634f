/*
 * Caches the play container and thumbnail views of one video row.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.view.View;
import android.widget.ImageView;

class VideoViewHolder {

    View container;
    ImageView thumbnail;

    VideoViewHolder() {
    }
}
