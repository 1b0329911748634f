/*
 * Video detail screen built from a serialized GameItem and an appType passed in the intent.
 * onCreate sets the title and binds the slide view when an item is present, then hosts a
 * VideoDetailIntroFragment that receives the same two values. The slide view auto-scrolls only
 * while the screen is resumed. A successful return from the share screen with share type 10003
 * asks OauthApi for points. The matching IntegralByEventResult shows a toast when points were
 * granted.
 */
package com.duowan.game5253.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;

import com.duowan.article.AppInfo;
import com.duowan.android.base.util.DebugLog;
import com.duowan.game5253.GameInnerShareBaseActivity;
import com.duowan.game5253.R;
import com.duowan.game5253.api.OauthApi;
import com.duowan.game5253.common.ToastUtil;
import com.duowan.game5253.main.GameItem;
import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.game5253.util.CommonUtils;
import com.duowan.game5253.video.fragment.VideoDetailIntroFragment;
import com.duowan.game5253.widget.GameStickyScrollView;
import com.duowan.game5253.widget.SlideView;
import com.duowan.jce.EventType;

/**
 * 播放详情界面
 */
public class VideoDetailActivity extends GameInnerShareBaseActivity {
	private GameStickyScrollView scrollView;
	private GameItem recommend;
	/**
	 * Defaults to -1 when the intent has no appType extra.
	 */
	private int appType;

	private SlideView slideView;

	private void handleShareResult(Intent data) {
		// A null intent or a missing extra gives -1, so no points request is made.
		int shareType = data != null ? data.getIntExtra("com.duowan.social.args.share_type", -1) : -1;
		if (shareType == 10003) {
			OauthApi.getIntegralByEvent(EventType.SHARE_ARTICLE.getCode(), 10003);
		}
	}

	private void setPlaybackActive(boolean isActive) {
		DebugLog.setActive(isActive);

		// slideView stays null when the intent carried no item, so this guard is needed.
		if (slideView != null) {
			slideView.setAutoScroll(isActive);
		}
	}

	private void showIntroFragment() {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		Fragment fragment = new VideoDetailIntroFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("recomBean", recommend);
		bundle.putInt("appType", appType);
		fragment.setArguments(bundle);
		transaction.replace(R.id.list_fragment, fragment);
		// commitAllowingStateLoss does not throw if the state has already been saved, at the cost
		// of possibly losing this change on restore.
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_video_detail;
	}

	@Override
	protected boolean shouldShowShareBar() {
		return false;
	}

	@Override
	protected String getShareContent() {
		return recommend != null ? CommonUtils.stripHtmlTruncate(recommend.getIcon(), 100) : null;
	}

	@Override
	protected String getShareImageUrl() {
		// Uses the image of the first tag when the item has at least one tag, and null otherwise.
		return recommend != null && recommend.getTags().size() > 0 ? ((AppInfo) recommend.getTags().get(0)).image : null;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 10086: request code of the share screen
		if (resultCode == RESULT_OK && requestCode == 10086) {
			handleShareResult(data);
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		scrollView = (GameStickyScrollView) findViewById(R.id.scroll_view);

		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The item and appType are read here and passed on unchanged to the intro fragment.
		recommend = (GameItem) this.getIntent().getSerializableExtra("recomBean");
		appType = getIntent().getIntExtra("appType", -1);
		// Without an item the title is not set and no slides are bound, but the intro fragment is
		// still shown.
		if (recommend != null) {
			setTitleText(recommend.getTitle());
			slideView = (SlideView) findViewById(R.id.slide_view);
			slideView.bindSlides(recommend, appType, metrics.widthPixels, 0);
		}

		setShareBarVisible(recommend != null);
		showIntroFragment();
	}

	public void onEventMainThread(IntegralByEventResult result) {
		// Results that arrive while the screen is not resumed are dropped without a toast.
		if (!isResumed()) {
			return;
		}

		// 10003: share type used by this screen
		if (result.requestCode == 10003 && result.isSuccess() && result.integral != null && result.integral.integral > 0) {
			ToastUtil.showToastWithCount(result.integral.message, result.integral.integral);
		}
	}

	@Override
	public void onPause() {
		super.onPause();

		setPlaybackActive(false);
	}

	@Override
	public void onResume() {
		super.onResume();

		setPlaybackActive(true);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Also stops here, not only in onPause, so auto-scroll stays off whenever the screen is
		// hidden.
		setPlaybackActive(false);
	}

	@Override
	protected void onShareClick() {
		if (recommend != null) {
			super.onShareClick();

			// The event name carries appType; for example, appType 2 gives video_2_detail_forward,
			// and a missing extra gives video_-1_detail_forward.
			com.umeng.analytics.MobclickAgent.onEvent(getApplicationContext(), String.format("video_%d_detail_forward", appType));
		}
	}

	@Override
	protected String getShareTitle() {
		// Subtitle and title are joined with no separator between them.
		return recommend != null ? recommend.getSubtitle() + recommend.getTitle() : null;
	}

	@Override
	protected int getShareType() {
		// Same value that handleShareResult and onEventMainThread test for.
		return 10003;
	}

	@Override
	protected String getShareUrl() {
		// Falls back to a fixed site address when there is no item.
		return recommend != null ? String.format("http://m.5253.com/article/%d", recommend.getCount()) : "http://m.5253.com";
	}
}
