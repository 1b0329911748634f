/*
 * Asks NewsFragment to auto-scroll the banner again whenever a page is selected. Scroll and state
 * events are ignored.
 */
package com.duowan.game5253.video.fragment;

import android.support.v4.view.ViewPager;

/**
 * View paper page change listener.
 */
class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsFragment fragment;
    NewsPageChangeListener(NewsFragment fragment) {this.fragment = fragment;}

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // updateAutoScroll(true) still checks visibility and list position, so a selection made
        // while the list is far down does not start scrolling.
        fragment.updateAutoScroll(true);
    }
}
