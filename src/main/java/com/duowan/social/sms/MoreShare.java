/*
 * Share target that always counts as available and hands the title, text and link to whatever app
 * the user picks in the system chooser.
 */
package com.duowan.social.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.social.R;
import com.duowan.social.ShareTarget;

/**
 * Shares the text (the title when there is no content) and link through the system chooser
 * (ACTION_SEND); the chosen app's result comes back with request code 41101.
 */
public class MoreShare extends ShareTarget {

    public MoreShare(Activity activity) {
        super(activity);
    }

    public String getPlatformKey() {
        return null;
    }

    public String getPlatformName(Context context) {
        return context.getString(R.string.socialize_more);
    }

    @Override
    public void share(Activity activity, String title, String content, String targetUrl, String icon) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Empty or null content falls back to the title: title "A" with content "" gives text "A".
        String text = TextUtils.isEmpty(content) ? title : content;
        // The link is appended after one space, so text "A" and link "u" give "A u"; an empty link
        // sends the text alone.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(targetUrl) ? text : text + " " + targetUrl);
        activity.startActivityForResult(Intent.createChooser(intent, activity.getString(R.string.socialize_title)), 41101);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        // Always true: no package check is made before share.
        return true;
    }

}
