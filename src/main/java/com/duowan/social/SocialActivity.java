/*
 * Share panel activity driven by intent extras. onCreate wires the platform buttons and either
 * jumps straight to one platform with the panel hidden, or styles the panel from extras and waits
 * for a click. A click or jump stores a ShareTarget in shareTarget, and doShare checks the
 * install, reads the share extras, attaches a listener and shares. Results arrive through
 * onActivityResult, onNewIntent, onResponse and EventBus events, which all forward to shareTarget.
 * Registration with EventBus happens first in onCreate and is paired with unregistering in
 * onDestroy.
 */
package com.duowan.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.social.sms.MoreShare;
import com.duowan.social.sms.SmsShare;
import com.duowan.social.tencent.qq.QqShare;
import com.duowan.social.tencent.qq.QzoneShare;
import com.duowan.social.wechat.WxShare;
import com.duowan.social.weibo.WeiboShareProvider;

import de.greenrobot.event.EventBus;

public class SocialActivity extends Activity implements OnClickListener,
		com.sina.weibo.sdk.api.share.IWeiboHandler.Response {

	private RelativeLayout rootLayout;

	private LinearLayout addViewContainer;

	private TextView titleView;

	private Button closeButton;

	private TextView wechatView;

	private TextView wxCircleView;

	private TextView qqView;

	private TextView qzoneView;

	private TextView sinaView;

	private TextView moreView;

	private String shareTitle;

	/**
	 * Package-private because the Sina delayed runnables read it to rerun doShare.
	 */
	ShareTarget shareTarget;

	/**
	 * Result of the last doShare: 0 for started, -1 for platform not installed, -2 for no title
	 * and no content. startShareById reads it.
	 */
	private int resultStatus;

	/**
	 * Counts Weibo retries after an auth failure. Only startShare resets it.
	 */
	private int sinaRetryCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.social_activity);
		// Registered before any early return, so the unregister in onDestroy always has a match.
		EventBus.getDefault().register(this);
		rootLayout = (RelativeLayout) findViewById(R.id.social_root);
		addViewContainer = (LinearLayout) findViewById(R.id.social_add_view);
		titleView = (TextView) findViewById(R.id.social_title);

		wechatView = (TextView) findViewById(R.id.socialize_wechat);
		wxCircleView = (TextView) findViewById(R.id.socialize_wxcircle);
		qqView = (TextView) findViewById(R.id.socialize_qq);
		qzoneView = (TextView) findViewById(R.id.socialize_qzone);
		sinaView = (TextView) findViewById(R.id.socialize_sina);
		moreView = (TextView) findViewById(R.id.socialize_more);
		wechatView.setOnClickListener(this);
		wxCircleView.setOnClickListener(this);
		qqView.setOnClickListener(this);
		qzoneView.setOnClickListener(this);
		sinaView.setOnClickListener(this);
		moreView.setOnClickListener(this);
		closeButton = (Button) findViewById(R.id.btn_close);
		closeButton.setOnClickListener(new CloseClickListener(this));

		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		// Without a share_content extra the activity closes at once, even though doShare would
		// accept a title alone.
		if (!intent.hasExtra("com.duowan.social.args.share_content")) {
			finish();
			return;
		}

		// Toasts stay on unless the extra turns them off, and the static value then applies to all
		// targets.
		ShareTarget.toastEnabled = intent.getBooleanExtra(
				"com.duowan.social.args.social_toast", true);

		Log.d("Social", intent.toUri(0));

		// The jump extra holds a button view id from R.id. The panel stays hidden and
		// startShareById decides whether to finish.
		if (intent.hasExtra("com.duowan.social.args.jump")) {
			rootLayout.setVisibility(View.GONE);
			startShareById(intent.getIntExtra("com.duowan.social.args.jump", 0),
					intent.getIntExtra("com.duowan.social.args.social_more_type", 0));
			return;
		}

		if (intent.hasExtra("com.duowan.social.args.social_root_bg")) {
			// The extra is known to be present, so the default applies only when the stored value
			// isn't an int.
			int bgColor = intent.getIntExtra("com.duowan.social.args.social_root_bg", 0x99000000);
			rootLayout.setBackgroundColor(bgColor);
		}

		if (intent.hasExtra("com.duowan.social.args.social_title")) {
			shareTitle = intent.getStringExtra("com.duowan.social.args.social_title");
			titleView.setText(shareTitle);
		}

		// An absent or empty title falls back to the string resource. shareTitle stays empty and
		// doShare uses its own default.
		if (TextUtils.isEmpty(shareTitle)) {
			titleView.setText(getString(R.string.socialize_title));
		}

		if (intent.hasExtra("com.duowan.social.args.social_more_type")) {
			int moreType = intent.getIntExtra("com.duowan.social.args.social_more_type", 0);
			if (moreType == 1) {
				moreView.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.share_sms, 0, 0);
				moreView.setText(R.string.socialize_sms);
			}
			moreView.setTag(moreType);
		}

		if (intent.hasExtra("com.duowan.social.args.social_more_type")) {
			int moreType = intent.getIntExtra("com.duowan.social.args.social_more_type", 0);
			if (moreType == 1) {
				moreView.setCompoundDrawablesWithIntrinsicBounds(0,
						R.drawable.share_sms, 0, 0);
				moreView.setText(R.string.socialize_sms);
			} else if (moreType == 2) {
				// Type 2 shows a drawable resource id and label from extras. A missing label
				// becomes an empty string.
				int imgId = intent.getIntExtra("com.duowan.social.args.custom_img", 0);
				String str = intent.getStringExtra("com.duowan.social.args.custom_txt");
				if (TextUtils.isEmpty(str)) {
					str = "";
				}
				moreView.setCompoundDrawablesWithIntrinsicBounds(0, imgId, 0, 0);
				moreView.setText(str);
			}
			// The tag carries the type to onClick, which treats a missing tag as 0 and uses
			// MoreShare.
			moreView.setTag(moreType);
		}

		if (intent.hasExtra("com.duowan.social.args.social_add_view")) {
			LayoutInflater inflater = getLayoutInflater();
			int viewId = intent.getIntExtra(
					"com.duowan.social.args.social_add_view", 0);
			// Inflates the layout resource id passed in the extra into the hidden container and
			// shows it.
			View view = inflater.inflate(viewId, null);
			addViewContainer.addView(view);
			addViewContainer.setVisibility(View.VISIBLE);
			String customIntentUri = intent.getStringExtra("com.duowan.social.args.social_add_view_intent");
			if (!TextUtils.isEmpty(customIntentUri)) {
				// Tapping the added view launches the URI and closes the activity.
				addViewContainer.setOnClickListener(new CustomUriClickListener(this, customIntentUri));
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Dropping the target makes any late event or result a no-op.
		shareTarget = null;
	}

	/**
	 * EventBus calls these on the main thread. Each one forwards to the current target's listener
	 * and is ignored when no share is active.
	 */
	public void onEventMainThread(ShareCancelEvent event) {
		if (shareTarget != null) {
			shareTarget.notifyCancel();
		}
	}

	public void onEventMainThread(ShareSuccessEvent event) {
		if (shareTarget != null) {
			shareTarget.notifySuccess();
		}
	}

	public void onEventMainThread(ShareErrorEvent event) {
		if (shareTarget != null) {
			shareTarget.notifyError(event.message);
		}
	}

	/**
	 * Jump-path twin of onClick. Unlike onClick, type 0 and unknown ids leave no target, and type
	 * 2 launches the custom URI, so all of these finish.
	 */
	private void startShareById(int id, int moreType) {
		shareTarget = null;
		ShareTarget.clickedViewId = id;
		if (id == R.id.socialize_wechat) {
			shareTarget = new WxShare(this, 0);
		} else if (id == R.id.socialize_wxcircle) {
			shareTarget = new WxShare(this, 1);
		} else if (id == R.id.socialize_qq) {
			shareTarget = new QqShare(this);
		} else if (id == R.id.socialize_qzone) {
			shareTarget = new QzoneShare(this);
		} else if (id == R.id.socialize_sina) {
			shareTarget = new WeiboShareProvider(this,
					new SinaShareCallback(this));
		} else if (id == R.id.socialize_more) {
			if (moreType == 1)// 短信
			{
				shareTarget = new SmsShare(this);
			} else if (moreType == 2)// custom intent URI
			{
				String customIntentUri = getIntent().getStringExtra("com.duowan.social.args.custom_uri");
				try {
					startActivity(Intent.parseUri(customIntentUri, 0));
				} catch (Exception e) {
					showToast(e.toString());
					e.printStackTrace();
				}
			} else {
				shareTarget = null;
			}
		}
		// For example, id socialize_more with moreType 2 reaches here with a null target and
		// closes.
		if (shareTarget == null) {
			finish();
			return;
		}
		doShare(shareTarget, false);
		// A failed start closes the activity. The two WxShare ids also close right after a
		// successful start. Other targets stay open to receive their results.
		if (resultStatus != 0) {
			finish();
		} else if (id == R.id.socialize_wechat
				|| id == R.id.socialize_wxcircle) {
			finish();
		}
	}

	/**
	 * Panel clicks start fresh, with no Weibo retries counted and the start toast shown.
	 */
	private void startShare(ShareTarget shareTarget) {
		sinaRetryCount = 0;
		doShare(shareTarget, true);
	}

	void doShare(final ShareTarget target, boolean showToast) {
		// Reset first, so startShareById never reads a status from an earlier call.
		resultStatus = 0;
		if (target == null) {
			return;
		}

		Log.d("Social", "start social: " + target.getPlatformName(this));

		// A missing app shows the install prompt and sets -1.
		if (!target.isInstalled(this)) {
			ShareUtils.showInstallPrompt(this,
					target.getPlatformName(this));
			resultStatus = -1;
			return;
		}

		final String panelTitle = shareTitle == null ? "分享" : shareTitle;
		Intent intent = getIntent();
		// Extras are read again on every call, so a Weibo retry posts the same content.
		String title = intent.getStringExtra("com.duowan.social.args.share_tile");
		String content = intent.getStringExtra("com.duowan.social.args.share_content");
		String url = intent.getStringExtra("com.duowan.social.args.share_url");
		String thumbUrl = intent.getStringExtra("com.duowan.social.args.image_url");
		String thumbUrlFail = intent.getStringExtra("com.duowan.social.args.image_fail_url");

		// One of title or content is enough. With both null, a toast built from the panel title is
		// shown and -2 is set.
		if (title == null && content == null) {
			showToast(String.format("%s还没有准备好...", panelTitle));
			resultStatus = -2;
			return;
		}

		target.setCustomName(intent.getStringExtra("com.duowan.social.args.name"));

		// A new callback is created for each share, carrying this activity, the target and the
		// panel title.
		target.setListener(new ActivityShareCallback(this, target, panelTitle));

		Log.d("Social", "start social title: " + title);
		Log.d("Social", "start social content: " + content);
		Log.d("Social", "start social url: " + url);
		Log.d("Social", "start social image: " + thumbUrl);

		if (showToast) {
			showToast("启动中...");
		}

		if (!TextUtils.isEmpty(thumbUrl) && thumbUrl.startsWith("http://")) {
			new ImageDownloadTask(this, this, new ImageShareCallback(this,
					target, title, content, url)).execute(new String[] {
					thumbUrl, thumbUrlFail });
		} else {
			try {
				target.share(this, title, content, url, thumbUrl);
			} catch (Exception e) {
				showToast(String.format("启动错误(%s)", e.getMessage()));
				finish();
			}
		}

	}

	void showToast(String msg) {
		// Uses the application context and stays silent when toasts are disabled.
		if (this != null && ShareTarget.toastEnabled) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onResponse(com.sina.weibo.sdk.api.share.BaseResponse resp) {
		Log.d("Social", "WB onResponse: " + resp);
		// Weibo error codes 0, 1 and 2 map to success, cancel and error. Any other code is
		// ignored.
		switch (resp.errCode) {
		case 0:
			if (shareTarget != null) {
				shareTarget.notifySuccess();
			}
			break;
		case 1:
			if (shareTarget != null) {
				shareTarget.notifyCancel();
			}
			break;
		case 2:
			// The counter is pre-incremented, so the first two matching auth failures retry and
			// the third reports an error.
			if ("auth faild!!!!".equals(resp.errMsg) && ++sinaRetryCount < 3) {
				Log.d("Social", "try share sina." + sinaRetryCount);
				doShare(shareTarget, false);
			} else {
				if (shareTarget != null) {
					shareTarget.notifyError(resp.errMsg);
				}
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("Social", "SocialActivity onActivityResult: "
				+ requestCode + ", " + resultCode + ", " + data);

		// The base ShareTarget reacts only to request code 41101.
		if (shareTarget != null) {
			shareTarget.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View view) {
		// Cleared first, so an unknown id leaves no target and startShare does nothing.
		shareTarget = null;
		int id = view.getId();
		ShareTarget.clickedViewId = id;
		if (id == R.id.socialize_wechat) {
			shareTarget = new WxShare(this, 0);
		} else if (id == R.id.socialize_wxcircle) {
			shareTarget = new WxShare(this, 1);
		} else if (id == R.id.socialize_qq) {
			shareTarget = new QqShare(this);
		} else if (id == R.id.socialize_qzone) {
			shareTarget = new QzoneShare(this);
		} else if (id == R.id.socialize_sina) {
			shareTarget = new WeiboShareProvider(this,
					new SinaShareCallbackClick(this));
		} else if (id == R.id.socialize_more) {
			// A missing tag counts as 0, which picks MoreShare below.
			Integer moreType = (Integer) (view.getTag() == null ?  Integer.valueOf(0) : view.getTag());
			if (moreType == 1)// 短信
			{
				shareTarget = new SmsShare(this);
			} else if (moreType == 2) {// custom intent URI
				String customIntentUri = getIntent().getStringExtra("com.duowan.social.args.custom_uri");
				try {
					startActivity(Intent.parseUri(customIntentUri, 0));
				} catch (Exception e) {
					showToast(e.toString());
					e.printStackTrace();
				}
				// The custom URI path has no target, so the panel closes right after launching.
				finish();
				return;
			} else {
				shareTarget = new MoreShare(this);
			}
		}
		startShare(shareTarget);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A failure while logging the intent is swallowed, so forwarding still runs.
		try {
			Log.e("Social", "SocialActivity onNewIntent: " + intent + ", "
					+ intent.toUri(0));
		} catch (Exception e) {
			// do nothing.
		}
		if (shareTarget != null) {
			shareTarget.onNewIntent(this, intent);
		}
		// Every new intent closes the activity after the target has seen it.
		finish();
	}

}
