/*
 * Supplies one page per list entry to the carousel's ViewPager, inflating a fresh item view and
 * binding it through the carousel's bindItem.
 */
package com.duowan.game5253.gift.view;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.game5253.R;
import com.duowan.jce.LunboInfo;

import java.util.List;

class CarouselPagerAdapter extends PagerAdapter {

	private List items;

	final CarouselView carousel;

	public CarouselPagerAdapter(CarouselView carousel, List items) {
		this.carousel = carousel;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the view itself, which instantiateItem returns.
		return view == object;
	}

	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		View itemView = LayoutInflater.from(carousel.context).inflate(R.layout.lunbo_item, null);
		// Each element is cast to LunboInfo, so the list must hold only that type.
		carousel.bindItem(itemView, (LunboInfo) items.get(position));
		container.addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object item) {
		// Removes the page view that instantiateItem added to the container.
		container.removeView((View) item);
	}

}
