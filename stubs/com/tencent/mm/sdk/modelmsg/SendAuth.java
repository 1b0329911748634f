package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK's sign-in message (the old com.tencent.mm.sdk SDK is not served by
 * any registry): WeChat's answer carries the auth code and the state the app sent.
 */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
