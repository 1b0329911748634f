/*
 * Handles a tap on an article row by opening the article through WebActivity with its id and
 * title. It then records an analytics event whose value is the id and title joined by a separator
 * character.
 */
package com.duowan.game5253.gamelibrary.adapter;

import android.view.View;

import com.duowan.game5253.WebActivity;
import com.duowan.jce.ArticleBaseInfo;

class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final ArticleBaseInfo info;

    NewsItemClickListener(NewsAdapter newsAdapter, ArticleBaseInfo articleInfo) {
        adapter = newsAdapter;
        info = articleInfo;
    }

    @Override
    public void onClick(View view) {
        WebActivity.startArticle(adapter.context, info.id, info.title, null);
        com.umeng.analytics.MobclickAgent.onEvent(view.getContext(), "game_detail_news_item_click", (new StringBuilder()).append(info.id).append("\uFF1A").append(info.title).toString());
    }
}
