package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's answer (the old com.tencent.mm.sdk SDK is not served by any
 * registry): errCode is one of ErrCode, errStr the error text WeChat gives.
 */
public class BaseResp {

    /**
     * The WeChat SDK also defines ERR_COMM, ERR_AUTH_DENIED and ERR_UNSUPPORT.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
    }

    public int errCode;
    public String errStr;
}
