/*
 * Shares to QQ Zone by reusing the Tencent instance and listener factory inherited from QqShare,
 * but it builds its own Bundle and calls shareToQzone. Unlike QqShare, it puts the title, summary
 * and target URL even when they are empty or null, and it sends the image as a list under
 * imageUrl.
 */
package com.duowan.social.tencent.qq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.social.QqConfig;
import com.duowan.social.ShareUtils;

import java.util.ArrayList;

public class QzoneShare extends QqShare {

    public QzoneShare(Activity activity) {
        super(activity);
    }

    public String getPlatformKey() {
        return QqConfig.qzoneKey;
    }

    public String getPlatformName(Context context) {
        return "QQ空间";
    }

    public void share(Activity activity, String title, String content, String targetUrl, String icon) {
        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("summary", content);
        params.putString("targetUrl", targetUrl);
        params.putString("appName", getDisplayName(activity));

        ArrayList<String> imageUrls = new ArrayList<String>();
        // An empty icon falls back to the saved app icon, and if saving fails the list is sent
        // empty. Any other icon, remote or local, is added as is.
        if(TextUtils.isEmpty(icon)){
            String iconLocalUrl = ShareUtils.saveAppIcon(activity);
            if(iconLocalUrl != null) {
                imageUrls.add(iconLocalUrl);
            }
        }else{
            imageUrls.add(icon);
        }

        params.putStringArrayList("imageUrl", imageUrls);
        params.putInt("req_type", 1);
        // Calls shareToQzone directly instead of doShare, so no cflag is added.
        tencent.shareToQzone(activity, params, createListener(activity));
        Log.d("Social", "open");
    }
}
