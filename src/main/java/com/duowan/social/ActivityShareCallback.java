/*
 * Closes the share screen once a share ends. Each outcome shows a toast built from the panel title
 * and then finishes the SocialActivity. A success with a non-empty platform key also logs an
 * analytics event under that key.
 */
package com.duowan.social;

import android.app.Activity;
import android.text.TextUtils;

class ActivityShareCallback implements ShareCallback {

    final SocialActivity activity;
    final ShareTarget provider;
    final String label;

    ActivityShareCallback(SocialActivity shareActivity, ShareTarget target, String panelTitle) {
        activity = shareActivity;
        provider = target;
        label = panelTitle;
    }

    @Override
    public void onSuccess() {
        if (provider != null) {
            String platformKey = provider.getPlatformKey();
            if (!TextUtils.isEmpty(platformKey)) {
                activity.showToast(String.format("%s成功", label));
                com.umeng.analytics.MobclickAgent.onEvent(activity, platformKey);
            }
            // ShareTarget.clickedViewId is a static value shared across instances. Only a nonzero
            // value makes the activity return RESULT_OK with its own intent.
            if (ShareTarget.clickedViewId != 0)
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
        }
        // The activity finishes even when provider is null, which skips both the toast and the
        // result.
        activity.finish();
    }

    @Override
    public void onError(final String errMsg) {
        activity.showToast(String.format("启动错误(%s)", errMsg));
        activity.finish();
    }

    @Override
    public void onCancel() {
        activity.showToast(String.format("%s取消", label));
        activity.finish();
    }
}
