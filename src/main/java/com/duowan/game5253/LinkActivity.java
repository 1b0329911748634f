/*
 * Forwards an incoming intent and then always finishes, so this activity never stays in the back
 * stack. An intent with a non-empty data URI opens that URL in WebActivity, set to return to the
 * main screen on back. A missing intent or empty data opens the main screen instead.
 */
package com.duowan.game5253;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.android.base.util.DebugLog;

public class LinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        DebugLog.logIntent(intent);
        if(intent != null){
            if(TextUtils.isEmpty(intent.getDataString())){
                startActivity(new Intent(this,com.duowan.game5253.main.MainActivity.class));
            }else {
                WebActivity.startUrlBackToMain(this,intent.getDataString());
            }
        }else {
            startActivity(new Intent(this,com.duowan.game5253.main.MainActivity.class));
        }
        finish();
    }
}
