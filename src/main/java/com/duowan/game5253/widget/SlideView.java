/*
 * Shows a banner area as either a single page or an AutoScrollViewPager with a
 * CirclePageIndicator, depending on the number of items in the group. onFinishInflate looks up
 * those child views, so bindSlides and setAutoScroll need the view to be inflated from a layout
 * with those ids. bindSlides picks the layout mode and gives the pager a SlideAdapter built on
 * this view. bindItem fills one page according to the group type, and the play button leads to
 * playVideo, which fetches a video URL through GameApi.
 */
package com.duowan.game5253.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.duowan.android.base.util.DebugLog;
import com.duowan.article.SlideItem;
import com.duowan.article.VideoInfo;
import com.duowan.game5253.R;
import com.duowan.game5253.api.GameApi;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.util.ImageLoaderHelper;
import com.viewpagerindicator.CirclePageIndicator;

public class SlideView extends FrameLayout {

	private AutoScrollViewPager viewPager;
	private CirclePageIndicator pageIndicator;
	private View singlePageView;
	private View multiPageContainer;
	private TextView titleView;
	/**
	 * Index given to the last bindSlides call.
	 */
	int slideIndex;
	/**
	 * One listener of each kind serves every page. The item is read back from the view tags set in
	 * bindItem.
	 */
	private View.OnClickListener playClickListener = new PlayClickListener(this);
	private View.OnClickListener bannerClickListener = new BannerClickListener(this);
	Context context;

	public SlideView(Context context) {
		super(context);
		setContext(context);
	}

	public SlideView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setContext(context);
	}

	public SlideView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setContext(context);
	}

	/**
	 * Both listeners are cleared first, so a page bound as one type keeps no listener from the
	 * other type. position indexes the group items and has to be in range.
	 */
	final View bindItem(View conView, GameItem item, int position) {
		ImageView imageView = (ImageView) conView.findViewById(R.id.ivBanner);
		titleView = (TextView) conView.findViewById(R.id.tvBanner);
		Button playButton = (Button) conView.findViewById(R.id.bPlayBtn);
		ProgressBar pbLoading = (ProgressBar) conView.findViewById(R.id.loadingBar);
		conView.setOnClickListener(null);
		playButton.setOnClickListener(null);
		if ((item.getGroup() != null) && (item.getGroup().getItems() != null) && (item.getGroup().getItems().size() > 0)) {
			int slideType = item.getGroup().getGroupType();
			// Type 0 expects SlideItem entries and type 1 expects VideoInfo entries.
			Object slide = item.getGroup().getItems().get(position);

			switch (slideType) {
			case 0:
				SlideItem slideItem = (SlideItem) slide;
				if (slideItem != null) {
					ImageLoaderHelper.displayDefaultImage(slideItem.img, imageView);

					titleView.setText(slideItem.title);
					conView.setOnClickListener(bannerClickListener);
					playButton.setVisibility(View.GONE);
					// The tags pass the bound item to the shared click listeners.
					playButton.setTag(slideItem);
					conView.setTag(slideItem);
					DebugLog.log(item.getSubtitle(), slideItem.img);
				}
				break;
			case 1:
				VideoInfo videoInfo = (VideoInfo) slide;
				if (videoInfo != null) {
					ImageLoaderHelper.displayDefaultImage(videoInfo.img, imageView);
					titleView.setText(videoInfo.title);
					playButton.setVisibility(View.VISIBLE);
					// The loading bar starts hidden on a video page.
					pbLoading.setVisibility(View.GONE);
					playButton.setTag(videoInfo);
					playButton.setOnClickListener(playClickListener);
					DebugLog.log(item.getSubtitle(), videoInfo.img);
				}
				break;
			default:
				break;
			}
			// titleView refers to the title of the page bound last, so this sets that page's
			// title.
			updateTitleVisibility(item);
		} else {
			// An empty or missing group shows the stub image and hides the play button.
			imageView.setImageResource(R.drawable.stub);
			playButton.setVisibility(View.GONE);
		}
		return conView;
	}

	/**
	 * The button is passed to the callback along with this view.
	 */
	final void playVideo(View playButton, long videoId) {
		GameApi.fetchVideoUrl(videoId, new PlayVideoCallback(this, playButton));
	}

	private void updateTitleVisibility(GameItem bannerGroupItem) {
		// The title is shown only for group types other than 0 and when the item count is not
		// exactly 1, so type 0 banners never show a title.
		if (bannerGroupItem.getGroup().getGroupType() != 0 && bannerGroupItem.getGroup().getItems().size() != 1) {
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void bindSlides(GameItem bannerItem, int index, int width, int height) {
		this.slideIndex = index;
		// A height of 0 defaults to a 9:16 ratio of the width. Example: width 1080 gives (int)
		// 607.5 = 607.
		if (height == 0) {
			height = (int) (width * 0.5625);
		}
		// Two or more items use the pager. Otherwise the single page is bound with position 0.
		if ((bannerItem.getGroup() != null) && (bannerItem.getGroup().getItems() != null) && (bannerItem.getGroup().getItems().size() > 1)) {
			multiPageContainer.setVisibility(View.VISIBLE);
			pageIndicator.setVisibility(View.VISIBLE);
			singlePageView.setVisibility(View.GONE);
			multiPageContainer.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			pageIndicator.requestLayout();
			SlideAdapter bannerAdapter = new SlideAdapter(this, bannerItem);
			viewPager.setAdapter(bannerAdapter);
			// Mode 2 lets the parent take swipes past the first or last banner.
			viewPager.setSlideBorderMode(2);
			pageIndicator.setViewPager(viewPager);
			pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
		} else {
			multiPageContainer.setVisibility(View.GONE);
			pageIndicator.setVisibility(View.GONE);
			singlePageView.setVisibility(View.VISIBLE);
			singlePageView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
			bindItem(singlePageView, bannerItem, 0);
		}
	}

	public void setAutoScroll(boolean isAutoScroll) {
		if (viewPager != null) {
			// The timer is paused when there is no adapter, at most one page, or auto-scroll is
			// off. Otherwise it starts with 3000 ms only if it is not already running, so repeated
			// calls do not reset the delay. A null viewPager, before inflation, is ignored.
			if (((viewPager.getAdapter() == null) || (viewPager.getAdapter().getCount() <= 1)) || (!isAutoScroll)) {
				viewPager.pauseAutoScroll();
			} else if (!viewPager.isAutoScrolling()) {
				viewPager.startAutoScroll(3000L);
			}
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		multiPageContainer = this.findViewById(R.id.container);
		viewPager = (AutoScrollViewPager) findViewById(R.id.viewPager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.pageIndicator);
		singlePageView = this.findViewById(R.id.singlePageContainer);
	}

}
