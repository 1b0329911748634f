/*
 * Caches the views of a video row that VideoListAdapter rebinds on each getView; the title, detail
 * and forward views also carry the row position as their tag.
 */
package com.duowan.game5253.video.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.game5253.widget.SlideView;

class VideoViewHolder {

    TextView subtitleView;

    TextView titleView;

    SlideView slideView;

    LinearLayout gameContainer;

    LinearLayout forwardButton;

    LinearLayout detailButton;

}
