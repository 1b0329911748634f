/*
 * List adapter that shows only each ArticleInfo's title, and caches the TextView lookup in a
 * TitleViewHolder stored as the row's tag.
 */
package com.duowan.game5253.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.android.base.adapter.BaseListAdapter;
import com.duowan.article.ArticleInfo;
import com.duowan.game5253.R;

public class NewsListAdapter extends BaseListAdapter {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViewHolder holder;
        // Only newly inflated rows build a holder; recycled rows reuse the one already in their
        // tag and skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_news, null);
            holder = new TitleViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_news_txt);
            convertView.setTag(holder);
        } else {
            holder = (TitleViewHolder) convertView.getTag();
        }

        // Every item in the base adapter's data must be an ArticleInfo, or this cast throws.
        ArticleInfo item = (ArticleInfo) getItem(position);
        holder.title.setText(item.sTitle);

        return convertView;
    }
}
