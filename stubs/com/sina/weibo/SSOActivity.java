package com.sina.weibo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for Weibo's sign-in (SSO) screen (Weibo and its SDK are not served by any registry): it
 * signs the app in as Weibo's account and answers as Weibo does, RESULT_OK with a new access token,
 * the user id and the token's life in seconds (30 days).
 */
public class SSOActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = new Intent();
        answer.putExtra("access_token", "2.00" + UUID.randomUUID().toString().replace("-", ""));
        answer.putExtra("uid", String.valueOf(1000000000L + new Random().nextInt(900000000)));
        answer.putExtra("expires_in", String.valueOf(30 * 24 * 3600));
        setResult(RESULT_OK, answer);
        finish();
    }
}
