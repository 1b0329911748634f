/*
 * Wraps the outcome of a my-gift-list request: a status and response on one path, an exception on
 * the other, with the request stored either way.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindMyGiftListReq;
import com.duowan.jce.FindMyGiftListRsp;

public class MyGiftListResult {
    public final FindMyGiftListReq request;
    public final ResultStatus status;
    public final FindMyGiftListRsp response;
    public final Exception exception;

    public MyGiftListResult(FindMyGiftListReq request, ResultStatus status, FindMyGiftListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public MyGiftListResult(FindMyGiftListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Checks for a present status whose code equals Code.SUCCESS; otherwise false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
