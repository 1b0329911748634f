package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's API (the old com.tencent.mm.sdk SDK is not served by any
 * registry): b() tells whether WeChat is installed, c() whether it supports this API, a() detaches
 * the API from its context.
 */
public interface IWXAPI {
    boolean registerApp(String appId);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);

    boolean sendReq(BaseReq req);

    boolean b();

    boolean c();

    void a();
}
