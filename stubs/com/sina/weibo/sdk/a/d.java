package com.sina.weibo.sdk.a;

import android.os.Bundle;

import com.sina.weibo.sdk.b.c;

/**
 * Stand-in for the Weibo SDK's sign-in callback (the Weibo SDK is not served by any registry):
 * a() on cancel, a(values) with the token values on success, a(error) on failure.
 */
public interface d {
    void a();

    void a(Bundle values);

    void a(c error);
}
