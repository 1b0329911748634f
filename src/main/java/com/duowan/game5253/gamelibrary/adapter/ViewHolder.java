package com.duowan.game5253.gamelibrary.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one FilteredGameListAdapter row, cached in the row's tag so findViewById runs once per view.
 */
class ViewHolder {
    ImageView icon;
    TextView title;
    TextView sizeText;
    TextView badge;
    TextView rating;
}
