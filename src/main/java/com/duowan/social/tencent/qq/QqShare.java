/*
 * Shares a link card to QQ through the Tencent SDK instance created in the constructor. share
 * packs the title, summary, target URL and an image into a Bundle, and doShare adds the cflag and
 * hands the Bundle to shareToQQ along with a QqListener bound to this object. The SDK's result
 * comes back through onActivityResult, which the hosting activity must forward for the listener to
 * fire. Subclasses reuse the instance and createListener.
 */
package com.duowan.social.tencent.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.social.QqConfig;
import com.duowan.social.ShareTarget;
import com.duowan.social.ShareUtils;
import com.tencent.open.utils.SystemUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShare extends ShareTarget {

    protected Tencent tencent;

    public QqShare(Activity activity) {
        super(activity);
        Log.d("Social", "QQ APP_KEY:" + QqConfig.appId);
        tencent = Tencent.createInstance(QqConfig.appId, activity.getApplicationContext());
        tencent.a();
    }

    public String getPlatformKey() {
        return QqConfig.qqKey;
    }

    public String getPlatformName(Context context) {
        return "QQ";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (tencent != null) {
            tencent.onActivityResult(requestCode, resultCode, data);
        }
        // When the request code and result code are both zero and data is null, listener.onCancel
        // is also called, after the SDK has already seen the result.
        if (requestCode == 0 &&
                resultCode == 0 &&
                data == null &&
                listener != null) {
            listener.onCancel();
        }
    }

    protected void doShare(Activity activity, Bundle params) {
        params.putInt("cflag", 2);
        tencent.shareToQQ(activity, params, createListener(activity));
    }

    public void share(Activity activity, String title, String content, String targetUrl, String icon) {
        Bundle params = new Bundle();
        params.putString("appName", getDisplayName(activity));
        if (!TextUtils.isEmpty(title)) {
            params.putString("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            params.putString("summary", content);
        }
        if (!TextUtils.isEmpty(targetUrl)) {
            params.putString("targetUrl", targetUrl);
        }
        // The image key depends on icon. An empty icon means the app icon is saved locally and
        // sent as imageLocalUrl, or skipped if saving returns null. A value starting with http,
        // such as an https link, goes under imageUrl, and anything else is treated as a local
        // path.
        if (TextUtils.isEmpty(icon)) {
            String iconLocalUrl = ShareUtils.saveAppIcon(activity);
            if (iconLocalUrl != null) {
                params.putString("imageLocalUrl", iconLocalUrl);
            }
        } else if (icon.startsWith("http")) {
            params.putString("imageUrl", icon);
        } else {
            params.putString("imageLocalUrl", icon);
        }

        params.putInt("req_type", 1);
        doShare(activity, params);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return SystemUtils.checkMobileQQ(activity);
    }

    protected IUiListener createListener(Activity activity) {
        return new QqListener(this);
    }
}
