/*
 * Renders a mixed list of section headers, articles and load-more footers, choosing the row layout
 * from the class of each item. The item list is built elsewhere from plain objects: a String is a
 * header, an ArticleBaseInfo is an article, and an Integer is a footer whose value names the
 * section to extend. Article taps go to NewsItemClickListener and footer taps go to
 * NewsLoadCallback, which posts the footer's Integer together with gameId over EventBus.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.game5253.R;
import com.duowan.game5253.main.view.LoadMoreFooterView;
import com.duowan.jce.ArticleBaseInfo;

public class NewsAdapter extends BaseListAdapter {

    /**
     * Game whose articles are listed; NewsLoadCallback sends it with each load-more request, so a
     * fragment showing a different game ignores the request.
     */
    int gameId;

    public NewsAdapter(Context context, int gameId) {
        super(context);
        this.gameId = gameId;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    // 0: section header, 1: article, 2: load-more footer
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof String) {
            return 0;
        } else if (getItem(position) instanceof ArticleBaseInfo) {
            return 1;
        } else if (getItem(position) instanceof Integer) {
            return 2;
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        int viewType = getItemViewType(position);
        NewsViewHolder holder = null;
        // A new holder is filled with only the views its kind needs, and the binding below reads
        // only those fields; recycled views bring their holder back through the tag.
        if (convertView == null) {
            holder = new NewsViewHolder();
            view = convertView;
            if (viewType == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_game_detail_header, null);
                holder.textView = (TextView) view.findViewById(R.id.title_left);
            } else if (viewType == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_news_item, null);
                holder.titleView = (TextView) view.findViewById(R.id.title);
                holder.container = view.findViewById(R.id.news_item);
            } else if (viewType == 2) {
                view = new LoadMoreFooterView(context);
                holder.loadMoreView = (LoadMoreFooterView) view;
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (NewsViewHolder) view.getTag();
        }

        if (viewType == 0) {
            holder.textView.setText((String) getItem(position));
        } else if (viewType == 1) {
            ArticleBaseInfo item = (ArticleBaseInfo) getItem(position);
            holder.titleView.setText(item.title);
            // A fresh listener on each bind captures this row's article, so a recycled view never
            // opens the article it showed before.
            holder.container.setOnClickListener(new NewsItemClickListener(this, item));
        } else if (viewType == 2) {
            holder.loadMoreView.setBackgroundResource(R.color.ui_2_white);
            holder.loadMoreView.setLoading(false);
            holder.loadMoreView.setBottomLineVisibility(View.GONE);
            // The callback captures the position and, when fired, reads the Integer at that
            // position, which names the section to load next.
            holder.loadMoreView.setCallback(new NewsLoadCallback(this, position));
        }
        return view;
    }
}
