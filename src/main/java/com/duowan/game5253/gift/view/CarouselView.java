/*
 * Banner carousel that shows LunboInfo entries either as one static item view or as an
 * auto-scrolling pager with a circle indicator. onFinishInflate looks up the child views from the
 * inflated layout, so setData and setAutoScroll need inflation to have finished. setData picks the
 * mode and sizes the visible container; both modes bind entries through bindItem, which attaches
 * the shared click listener.
 */
package com.duowan.game5253.gift.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.game5253.R;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.duowan.game5253.widget.AutoScrollViewPager;
import com.duowan.jce.LunboInfo;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class CarouselView extends FrameLayout {
	Context context;
	private AutoScrollViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private View singleItemView;
	private TextView titleView;
	private View pagerContainer;
	/**
	 * One listener instance serves every bound item; it reads the clicked entry from the view's
	 * tag.
	 */
	private View.OnClickListener itemClickListener = new CarouselItemClickListener(this);

	public CarouselView(Context context) {
		super(context);
		setContext(context);
	}

	public CarouselView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public CarouselView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setContext(context);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setData(List list, int width, int height) {
		if (height == 0) {
			// A zero height is derived from the width: width 720 gives (int) 331.2 = 331.
			height = (int) (width * 0.46);
		}

		// Null, empty or one-entry lists use the static item view; a null or empty list binds
		// null, which shows the default image and hides title and button.
		if (list == null || list.size() <= 1) {
			pagerContainer.setVisibility(View.GONE);
			pageIndicator.setVisibility(View.GONE);
			singleItemView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			singleItemView.setLayoutParams(params);
			bindItem(singleItemView, list != null && !list.isEmpty() ? (LunboInfo) list.get(0) : null);
		} else if (list.size() > 1) {
			pagerContainer.setVisibility(View.VISIBLE);
			pageIndicator.setVisibility(View.VISIBLE);
			singleItemView.setVisibility(View.GONE);

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
			pagerContainer.setLayoutParams(params);
			pageIndicator.requestLayout();
			// A new adapter is built on each call, replacing any earlier pages.
			CarouselPagerAdapter adapter = new CarouselPagerAdapter(this, list);

			viewPager.setAdapter(adapter);
			viewPager.setSlideBorderMode(2);
			pageIndicator.setViewPager(viewPager);

			pageIndicator.setOnPageChangeListener(new CarouselPageListener(this));
		}
	}


	public void setAutoScroll(boolean isScroll) {
		if (viewPager == null) {
			return;
		}

		// Auto-scroll runs only with more than one page and isScroll true; startAutoScroll is
		// skipped while already scrolling, so repeated calls don't restart it. Every other case
		// pauses.
		if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1 && isScroll) {
			if (!viewPager.isAutoScrolling()) {
				viewPager.startAutoScroll(3000L);
			}
		} else {
			viewPager.pauseAutoScroll();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		pagerContainer = findViewById(R.id.carousel_container);
		viewPager = (AutoScrollViewPager) findViewById(R.id.carousel_pager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.carousel_indicator);
		singleItemView = findViewById(R.id.carousel_single_item);
	}

	final View bindItem(View itemView, LunboInfo item) {
		ImageView imageView = (ImageView) itemView.findViewById(R.id.img_image);
		// The field is overwritten on each bind, so it refers to the most recently bound item's
		// title.
		titleView = (TextView) itemView.findViewById(R.id.tv_title);
		Button button = (Button) itemView.findViewById(R.id.btn_download);
		// Listeners are cleared first so a reused view bound to null stays unclickable.
		itemView.setOnClickListener(null);
		button.setOnClickListener(null);
		if (item != null) {
			// The tag carries the entry to CarouselItemClickListener.
			itemView.setTag(item);
			itemView.setOnClickListener(itemClickListener);
			ImageLoaderHelper.displayDefaultImage(item.imgUrl, imageView);
			if (TextUtils.isEmpty(item.title)) {
				titleView.setVisibility(View.GONE);
			} else {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(item.title);
			}
		} else {
			imageView.setImageResource(R.drawable.bg_default_head);
			titleView.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
		}
		return itemView;
	}
}
