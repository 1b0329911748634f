/*
 * Handles the share button on a video row. It looks up the NewsItem at the tagged position and
 * passes four values to the adapter's share listener: the prefixed title, a plain-text brief cut
 * to 100 characters, a mobile article URL built from newsId, and the first linked game's image.
 */
package com.duowan.game5253.video.adapter;

import android.view.View;

import com.duowan.article.AppInfo;
import com.duowan.article.NewsItem;
import com.duowan.game5253.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

class ForwardClickListener implements View.OnClickListener {

    final VideoListAdapter adapter;

    ForwardClickListener(VideoListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Share clicks do nothing when the adapter was built without a share listener.
        if (tag != null && adapter.shareListener != null) {
            Integer position = Integer.parseInt(String.valueOf(tag));
            NewsItem item = (NewsItem) adapter.getItem(position);
            if (item != null) {
                MobclickAgent.onEvent(v.getContext(), String.format("video_%d_forward", adapter.appType));
                String content = item.titlePrefix + item.title;
                String brief = CommonUtils.stripHtmlTruncate(item.intro, 100);
                String url = String.format("http://m.5253.com/article/%d", item.newsId);
                // The image stays null when the item's game list is empty.
                String image = item.game.size() > 0 ? ((AppInfo) item.game.get(0)).image : null;
                adapter.shareListener.onAction(content,brief, url, image);
            }

        }
    }
}
