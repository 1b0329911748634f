package com.duowan.game5253.video.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.article.SlideItem;
import com.duowan.article.SlideList;
import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;

/**
 * View pager adapter implement.
 */
class NewsBannerAdapter extends PagerAdapter {
    /**
     * Pages are built from the slide list held by reference; getCount reads its current size.
     */
    final NewsFragment fragment;
    final SlideList banners;
    NewsBannerAdapter(NewsFragment fragment, SlideList list) {this.fragment = fragment; this.banners = list;}

    /**
     * Create the page for the given position. The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent. The page is attached to the container below and removed again
        // in destroyItem.
        View banner = LayoutInflater.from(container.getContext()).inflate(
                R.layout.news_header_item, null);
        ImageView img = (ImageView) banner.findViewById(R.id.banner_img);
        TextView title = (TextView) banner.findViewById(R.id.banner_title);

        // Position must be within slideItems.
        final SlideItem slideItem = (SlideItem) banners.slideItems.get(position);
        if (slideItem != null) {
            ImageLoaderHelper.displayDefaultImage(slideItem.img, img);
            title.setText(slideItem.title);
            // The position tag is how NewsBannerClickListener finds the slide. A null slide gets
            // no tag, so its clicks do nothing.
            banner.setTag(position);
        }
        banner.setOnClickListener(new NewsBannerClickListener(this));
        container.addView(banner);

        return banner;
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(android.view.ViewGroup, int)}.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view returned by instantiateItem.
        container.removeView((View) object);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(android.view.ViewGroup, int)}. This method is
     * required for a PagerAdapter to function properly.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }

    /**
     * Return the number of views available.
     */
    @Override
    public int getCount() {
        return this.banners.slideItems.size();
    }
}
