/*
 * Page-change listener for the splash ViewPager that shows the skip button only while the last
 * image page is selected and hides it on every other page; the scroll callbacks do nothing.
 */
package com.duowan.game5253;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

/**
 * 引导程序页面滑动事件，滑动到最后一页时可进入app
 */
class SplashPageListener implements ViewPager.OnPageChangeListener {
    final SplashScreenActivity activity;
    final int[] images;
    final Button skipButton;

    SplashPageListener(SplashScreenActivity activity, int[] images, Button skipButton) {
        this.activity = activity;
        this.images = images;
        this.skipButton = skipButton;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With 3 images, position 2 shows the button, while positions 0 and 1 set it to GONE so it
        // takes no space.
        if (position == images.length - 1) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }
    }
}
