/*
 * Caches the icon, name, subtitle and badge views of one ranking row.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RankViewHolder {

    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView badge;

    RankViewHolder() {
    }
}
