/*
 * Shares by opening the device's messaging app through an ACTION_SENDTO intent with a prefilled
 * body, and reports the outcome over the shared EventBus. share starts the compose screen for a
 * result, onActivityResult posts a ShareSuccessEvent when that screen returns, and isInstalled
 * answers true without any check.
 */
package com.duowan.social.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.social.ShareSuccessEvent;
import com.duowan.social.ShareTarget;

import de.greenrobot.event.EventBus;

public class SmsShare extends ShareTarget {

    public SmsShare(Activity activity) {
        super(activity);
    }

    public String getPlatformKey() {
        return null;
    }

    public String getPlatformName(Context context) {
        return "短信";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        EventBus.getDefault().post(new ShareSuccessEvent());
    }

    @Override
    public void share(Activity activity, String title, String content, String targetUrl, String icon) {

        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // The three strings are joined with no separator, so a null argument appears as the text
        // null in the message body.
        intent.putExtra("sms_body", title + content + targetUrl);
        intent.putExtra("forwarded_message", true);
        intent.putExtra("exit_on_sent", true);
        activity.startActivityForResult(intent, 41101);
    }

    @Override
    public boolean isInstalled(Activity activity) {
        return true;
    }

}
