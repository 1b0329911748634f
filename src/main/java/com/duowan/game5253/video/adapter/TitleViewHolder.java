/*
 * Caches the title TextView of a news row so NewsListAdapter can reuse views.
 */
package com.duowan.game5253.video.adapter;

import android.widget.TextView;

class TitleViewHolder {

    TextView title;
}
