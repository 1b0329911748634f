package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's request base (the old com.tencent.mm.sdk SDK is not served by any
 * registry): transaction is the id the app gives the request.
 */
public abstract class BaseReq {
    public String transaction;
}
