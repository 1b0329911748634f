/*
 * Load-more callback for a footer row. When fired, it posts an IntPair of the footer's Integer
 * item and the adapter's gameId over EventBus, and GameDetailNewsFragment uses that pair to pick
 * the section to fetch.
 */
package com.duowan.game5253.gamelibrary.adapter;

import com.duowan.game5253.main.view.OnLoadMoreListener;
import com.duowan.game5253.result.IntPair;

import de.greenrobot.event.EventBus;

class NewsLoadCallback implements OnLoadMoreListener {

    final NewsAdapter adapter;
    final int position;

    @Override
    public void onLoadMore() {
        EventBus.getDefault().post(new IntPair((Integer) adapter.getItem(position), adapter.gameId));
    }

    NewsLoadCallback(NewsAdapter newsAdapter, int itemPosition) {
        adapter = newsAdapter;
        position = itemPosition;
    }
}
