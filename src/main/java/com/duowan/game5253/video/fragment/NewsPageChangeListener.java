package com.duowan.game5253.video.fragment;

import android.support.v4.view.ViewPager;

/**
 * View paper page change listener.
 */
class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsFragment fragment;
    NewsPageChangeListener(NewsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Any page selection asks to resume. startBannerAutoScroll still applies its row and
        // running checks.
        fragment.updateAutoScroll(true);
    }
}
