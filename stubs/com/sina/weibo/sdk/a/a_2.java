package com.sina.weibo.sdk.a;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Stand-in for the Weibo SDK's access token (the Weibo SDK is not served by any registry): the
 * user id (b(), set by a(String)), the token (c(), set by b(String)) and the time in milliseconds
 * it expires at (d(), set by a(long)). a() tells whether it is still good.
 */
public class a_2 {
    private String uid = "";
    private String token = "";
    private long expiresTime;

    /**
     * Reads the values Weibo's sign-in gives: uid, access_token and expires_in (seconds from now).
     */
    public static a_2 a(Bundle values) {
        a_2 token = new a_2();
        token.a(values.getString("uid"));
        token.b(values.getString("access_token"));
        String expiresIn = values.getString("expires_in");
        if (!TextUtils.isEmpty(expiresIn) && !"0".equals(expiresIn)) {
            token.a(System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000);
        }
        return token;
    }

    public boolean a() {
        return !TextUtils.isEmpty(token) && expiresTime != 0 && System.currentTimeMillis() < expiresTime;
    }

    public String b() {
        return uid;
    }

    public String c() {
        return token;
    }

    public long d() {
        return expiresTime;
    }

    public void a(String uid) {
        this.uid = uid;
    }

    public void b(String token) {
        this.token = token;
    }

    public void a(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
