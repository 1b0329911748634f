/*
 * Writes the static app keys and success keys on the WeiboConfig, QqConfig and WxConfig classes,
 * then starts SocialActivity for a result with the share title, content, URL, image URL and share
 * type as extras. The config fields are rewritten on every call, before the intent is built, so
 * they are in place before SocialActivity starts.
 */
package com.duowan.game5253;

import android.app.Activity;
import android.content.Intent;

import com.duowan.social.QqConfig;
import com.duowan.social.SocialActivity;
import com.duowan.social.WeiboConfig;
import com.duowan.social.WxConfig;

public class ShareLauncher {

    public static void startShare(Activity activity, String plugins, String shareTitle, String shareContent, String shareUrl, String imageUrl, int shareType) {
        WeiboConfig.appKey = "YOUR_WEIBO_APP_KEY";
        WeiboConfig.shareKey = "share_sinaweibo_success";
        QqConfig.appId = "YOUR_QQ_APP_ID";
        QqConfig.qqKey = "share_qq_success";
        QqConfig.qzoneKey = "share_qqzone_success";
        WxConfig.appId = "YOUR_WECHAT_APP_ID";
        WxConfig.sessionKey = "share_wechat_success";
        WxConfig.timelineKey = "share_wechattimeline_success";

        Intent intent = new Intent(activity, SocialActivity.class);
        intent.putExtra("com.duowan.social.args.share_tile", shareTitle);
        intent.putExtra("com.duowan.social.args.share_content", shareContent);
        intent.putExtra("com.duowan.social.args.share_url", shareUrl);
        intent.putExtra("com.duowan.social.args.image_url", imageUrl);
        intent.putExtra("com.duowan.social.args.share_type", shareType);
        // The outcome comes back to the caller's onActivityResult under request code 10086.
        activity.startActivityForResult(intent, 10086);
    }

}
