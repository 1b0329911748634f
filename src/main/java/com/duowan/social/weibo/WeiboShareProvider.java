/*
 * Shares to Weibo through the Weibo SDK, logging in first when no valid token is stored. share
 * reads the saved token. Without a valid session it starts an SsoHandler login, whose
 * WeiboAuthListener saves the token and calls authListener, and that call sends nothing. With a
 * valid session it registers the app, shortens the link through WeiboShortUrlCallback when one is
 * given, and ends in sendWeiboShare. onActivityResult and onNewIntent forward login results and
 * share responses to the SDK.
 */
package com.duowan.social.weibo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.duowan.social.AuthListener;
import com.duowan.social.ShareTarget;
import com.duowan.social.ShareUtils;
import com.duowan.social.WeiboConfig;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

public class WeiboShareProvider extends ShareTarget {
    
    private IWeiboShareAPI shareApi;
    /**
     * Set when a login starts and cleared by WeiboAuthListener after success. While it is
     * non-null, activity results are forwarded to it.
     */
    com.sina.weibo.sdk.auth.sso.SsoHandler ssoHandler;
    /**
     * Holds the token last read from storage, or the one WeiboAuthListener parsed after login.
     */
    com.sina.weibo.sdk.auth.Oauth2AccessToken accessToken;
    AuthListener authListener;
    
    public WeiboShareProvider(Activity context, AuthListener callback) {
        super(context);
        Log.d("Social", "WB APP_KEY:" + WeiboConfig.appKey);
        shareApi = WeiboShareSDK.createWeiboAPI(context, WeiboConfig.appKey);
        authListener = callback;
    }
    
    @Override
    public boolean isInstalled(Activity context) {
        return shareApi.isWeiboAppInstalled() && shareApi.isWeiboAppSupportAPI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 765 is never forwarded to the login handler.
        if(ssoHandler != null && requestCode != 765) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public String getPlatformKey() {
        return WeiboConfig.shareKey;
    }

    @Override
    public void onNewIntent(Activity activity, Intent newIntent) {
        // The activity must implement IWeiboHandler.Response, or the cast throws
        // ClassCastException.
        shareApi.handleWeiboResponse(newIntent, (com.sina.weibo.sdk.api.share.IWeiboHandler.Response)activity);
    }

    @Override
    public void share(final Activity context, final String title, final String desc, final String url, final String imageUrl) {
        // readToken returns null only for a null context, so the next line relies on context being
        // non-null.
        accessToken = WeiboTokenStore.readToken(context);
        Log.e("Social", "mAccessToken.isSessionValid(): " + accessToken.isSessionValid());
        if (!accessToken.isSessionValid()) {// 未通过授权
            Log.d("Social", "WB share:" + WeiboConfig.appKey + " " +WeiboConfig.redirectUrl + " " +WeiboConfig.scope);
            com.sina.weibo.sdk.auth.AuthInfo weiboAuth = new com.sina.weibo.sdk.auth.AuthInfo(context, WeiboConfig.appKey, WeiboConfig.redirectUrl, WeiboConfig.scope);
            ssoHandler = new com.sina.weibo.sdk.auth.sso.SsoHandler(context, weiboAuth);
            ssoHandler.authorize(new WeiboAuthListener(this, context));
        } else {// 已经授权
            // A failed registration is reported to the listener as a cancel, not an error, after a
            // toast.
            if (!shareApi.registerApp()) {
                Toast.makeText(context, "分享失败", Toast.LENGTH_LONG).show();
                if(listener != null)
                    listener.onCancel();
                return;
            }
            
            // An empty link skips shortening and sends with an empty link string.
            if (TextUtils.isEmpty(url)) {
                sendWeiboShare(context, title, desc, "", imageUrl);
            }else {
                // 用来生成微博短连接
                new com.sina.weibo.sdk.openapi.legacy.ShortUrlAPI(accessToken).shorten(
                        new String[] { url }, new WeiboShortUrlCallback(this, context, title, desc, url, imageUrl));
            }
        }
    }
    
    @Override
    public String getPlatformName(Context context) {
        return "新浪微博";
    }
    
    /**
     * Attaches the given image URL, or the app icon when none is given. The tag names
     * WeiboConfig.accountName, or getDisplayName when that is empty.
     */
    final void sendWeiboShare(Activity a, String title, String desc, String link, String imageUrl) {
        com.sina.weibo.sdk.api.WeiboMultiMessage weiboMessage = new com.sina.weibo.sdk.api.WeiboMultiMessage();
        
        if(TextUtils.isEmpty(imageUrl)) {
            Bitmap appIcon = ShareUtils.getAppIcon(a);
            if(appIcon != null) {
                ImageObject imageObj = new ImageObject();
                imageObj.setImageObject(appIcon);
                weiboMessage.imageObject = imageObj;
            }
        }else {
            ImageObject imageObj = new ImageObject();
            imageObj.imagePath = imageUrl;
            weiboMessage.imageObject = imageObj;
        }
        
        String accountTag = WeiboConfig.accountName;
        String sinaWeiboTag = String.format(" 分享自@%s", TextUtils.isEmpty(accountTag) ? getDisplayName(a) : accountTag);
        // An empty description falls back to the title.
        if(TextUtils.isEmpty(desc))
            desc = title;
        // The text is the description, then "... ", then the link, then the tag. With an empty
        // link, the "... " runs straight into the tag.
        String content = desc +"... " +link +sinaWeiboTag;
        // Shorten the description so the whole text fits into 140 characters
        if (content.length() > 140) {
            try {
                // keep equals 136 minus the link and tag lengths. Example: desc 200, link 20, tag
                // 10 gives content 234 and keep 106, so the result is 106+4+20+10 = 140. If the
                // link and tag total 136 or more, keep ≤ 0 and the long text is sent unchanged.
                int keep = 140 -content.length() +desc.length();
                if (keep > 0)
                    content = desc.substring(0, keep).concat("... ")
                            .concat(link).concat(sinaWeiboTag);
            }catch(Exception e) {
                e.printStackTrace();
            }
        }
        Log.e("Social", "sina content: " +content);
        Log.e("Social", "sina url: " +link);
        Log.e("Social", "sina image: " +imageUrl);

        // 初始化微博的分享消息
        TextObject mediaObject = new TextObject();
        // The link goes into both actionUrl and the text. The title is the raw title, untouched by
        // the shortening.
        mediaObject.actionUrl = link;
        mediaObject.text = content;
        mediaObject.title = title;
        
        weiboMessage.textObject = mediaObject;
        
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction string.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        shareApi.sendRequest(request);
    }
}
