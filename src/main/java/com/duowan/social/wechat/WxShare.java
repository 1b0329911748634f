/*
 * Sends a webpage message to WeChat through an IWXAPI created for the configured app id, with
 * scene choosing the destination. In getPlatformKey, scene 0 maps to the session key and any other
 * value to the timeline key, and scene 1 also changes how the title is filled. Registration with
 * WeChat happens in isInstalled, not in the constructor or in share. Replies do not come back
 * here: onActivityResult is empty, and WXEntryActivity receives them.
 */
package com.duowan.social.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.duowan.social.ShareTarget;
import com.duowan.social.ShareUtils;
import com.duowan.social.WxConfig;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WxShare extends ShareTarget {

    private IWXAPI api;

    private int scene;

    public WxShare(Activity activity, int scene) {
        super(activity);
        this.scene = scene;
        Log.d("Social", "WX APP_KEY:" + WxConfig.appId);
        api = WXAPIFactory.createWXAPI(activity, WxConfig.appId);
    }

    public String getPlatformKey() {
        return scene == 0 ? WxConfig.sessionKey : WxConfig.timelineKey;
    }

    public String getPlatformName(Context context) {
        return "微信";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void share(Activity activity, String title, String content, String targetUrl, String icon) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Scene 1 carries only a title, so content stands in when title is empty. Other scenes set
        // title and description directly.
        if (scene == 1) {
            if (!TextUtils.isEmpty(title)) {
                msg.title = title;
            } else {
                msg.title = content;
            }
        } else {
            msg.title = title;
            msg.description = content;
        }

        byte[] imageData = null;
        // With no icon, the app icon bitmap is wrapped in a WXImageObject only to take its encoded
        // bytes. Otherwise loadDefaultThumbnail(icon) supplies the bytes.
        if (TextUtils.isEmpty(icon)) {
            Bitmap bitmap = ShareUtils.getAppIcon(activity);
            WXImageObject obj = new WXImageObject(bitmap);
            imageData = obj.imageData;
        } else {
            imageData = loadDefaultThumbnail(icon);
        }
        if (imageData != null) {
            msg.thumbData = imageData;
        }
        int len = imageData != null ? imageData.length : 0;
        Log.d("Social", "WX imageData:" + imageData + " length: " + len);
        // A thumbnail over 32768 bytes (1024 * 32) is rejected with notifyError and nothing is
        // sent. For example, 40000 bytes stops here, while exactly 32768 passes.
        if (len > 1024 * 32) {
            notifyError("图片大小超过32K...");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the prefix plus the current milliseconds, so two sends in the same
        // millisecond share an id.
        req.transaction = "wx_" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
        Log.d("Social", "WX send:" + req.transaction);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        boolean registered = false;
        // registerApp runs only when WeChat is installed and supports the API, so this check also
        // registers the app as a side effect.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            Log.d("Social", "WX register APP_KEY:" + WxConfig.appId);
            registered = api.registerApp(WxConfig.appId);
        }
        return registered;
    }

}
