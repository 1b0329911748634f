/*
 * ViewPager adapter that inflates one page per entry of the given list and shows the entry's
 * title. The inflated View is also the page's key object, so instantiateItem, destroyItem and
 * isViewFromObject all work on that same View. The list is stored by reference, not copied.
 */
package com.duowan.game5253.video.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.article.ArticleInfo;
import com.duowan.game5253.R;

import java.util.ArrayList;

public class NewsPagerAdapter extends PagerAdapter {

    private ArrayList items;
    private LayoutInflater inflater;

    public NewsPagerAdapter(Context context, ArrayList items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_news_pager, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_pic);
        TextView txtTitle = (TextView) view.findViewById(R.id.tv_pic_content);
        // The page is added before its title is set, so if the lookup or cast fails a page without
        // a title stays in place.
        container.addView(view);
        try {
            ArticleInfo articleInfo = (ArticleInfo) items.get(position);
            txtTitle.setText(articleInfo.sTitle);
        } catch (Exception e) {
            // ignore
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page's View, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages match their keys only by identity, because instantiateItem returns the view
        // itself.
        return view == object;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return items != null ? items.size() : 0;
    }
}
