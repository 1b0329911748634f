package com.tencent.connect.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for QQ's share screen, reached through the QQ SDK's AssistActivity (neither is served
 * by any registry): it takes the share the intent carries and answers as QQ does after a share,
 * RESULT_OK with {"ret":0} under key_response.
 */
public class AssistActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        answer.putExtra("key_response", "{\"ret\":0}");
        setResult(RESULT_OK, answer);
        finish();
    }
}
