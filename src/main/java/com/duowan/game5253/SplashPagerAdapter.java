/*
 * ViewPager adapter that builds one full-size, centered ImageView for each drawable resource id in
 * images, adds it to the container and returns the view itself as the page key. destroyItem clears
 * the image and removes the view, and isViewFromObject matches by identity because key and page
 * are the same object.
 */
package com.duowan.game5253;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 开机引导页面数据适配器
 */
class SplashPagerAdapter extends PagerAdapter {
    final SplashScreenActivity activity;
    final int[] images;

    SplashPagerAdapter(SplashScreenActivity activity, int[] images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setAdjustViewBounds(true);
        image.setImageResource(images[position]);

        image.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(image);

        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ImageView image = (ImageView) object;
        if (image != null) {
            // Drops the image before removal so the detached view no longer holds the picture.
            image.setImageBitmap(null);
        }
        container.removeView(image);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        return images.length;
    }
}
