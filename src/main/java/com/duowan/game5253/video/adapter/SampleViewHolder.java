/*
 * Holds the three TextViews of a sample row so that SampleListAdapter looks them up only once.
 */
package com.duowan.game5253.video.adapter;

import android.widget.TextView;

class SampleViewHolder {

    TextView line1;
    TextView line2;
    TextView line3;
}
