/*
 * Wraps the outcome of a my-subscribe-list request. The request is stored in both constructors;
 * status and response are set only on the non-exception path.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindMySubscribeListReq;
import com.duowan.jce.FindMySubscribeListRsp;

public class MySubscribeListResult {
    public final FindMySubscribeListReq request;
    public final ResultStatus status;
    public final FindMySubscribeListRsp response;
    public final Exception exception;

    public MySubscribeListResult(FindMySubscribeListReq request, ResultStatus status, FindMySubscribeListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public MySubscribeListResult(FindMySubscribeListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Returns true only when a status exists and its code equals Code.SUCCESS's code.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
