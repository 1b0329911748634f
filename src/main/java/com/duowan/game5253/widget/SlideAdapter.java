/*
 * Adapts a GameItem's group to a ViewPager. Each page is inflated new and filled by
 * SlideView.bindItem, and a destroyed page is only removed, never reused. Each page View is also
 * its own key object, which isViewFromObject relies on.
 */
package com.duowan.game5253.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.R;
import com.duowan.game5253.main.GameItem;

/**
 * Pages of a SlideView with several slides: one slide_item page per item of the group.
 */
class SlideAdapter extends PagerAdapter {
	final SlideView slideView;
	final GameItem item;

	SlideAdapter(SlideView slideView, GameItem item) {
		this.slideView = slideView;
		this.item = item;
	}

	@Override
	public int getCount() {
		// The count is read from the group on every call, so the item must have a non-null group.
		return item.getGroup().getItems().size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// attachToRoot is false because the page is added to the container explicitly below.
		View page = LayoutInflater.from(container.getContext()).inflate(R.layout.slide_item, container, false);
		slideView.bindItem(page, item, position);
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
