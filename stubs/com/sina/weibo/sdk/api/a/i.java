package com.sina.weibo.sdk.api.a;

import android.content.Intent;

/**
 * Stand-in for the Weibo SDK's share API (the Weibo SDK is not served by any registry): a() tells
 * whether Weibo is installed, b() whether it supports this API, c() registers the app key;
 * a(request) sends a share, a(intent, handler) reads Weibo's answer from an intent.
 */
public interface i {
    boolean a();

    boolean b();

    boolean c();

    boolean a(k request);

    boolean a(Intent intent, h handler);
}
