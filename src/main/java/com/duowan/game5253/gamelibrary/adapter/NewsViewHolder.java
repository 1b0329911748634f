/*
 * Caches the views of one NewsAdapter row; only the fields matching that row's kind are set.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.view.View;
import android.widget.TextView;

import com.duowan.game5253.main.view.LoadMoreFooterView;

class NewsViewHolder {

    TextView titleView;
    View container;
    TextView textView;
    LoadMoreFooterView loadMoreView;

    NewsViewHolder() {
    }
}
