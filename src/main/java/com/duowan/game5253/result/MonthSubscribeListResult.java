/*
 * Wraps the outcome of a monthly subscribe-list request. The request is kept on both paths, while
 * status and response are null whenever an exception is stored.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindMonthSubscribeListReq;
import com.duowan.jce.FindMonthSubscribeListRsp;

public class MonthSubscribeListResult {
    public final FindMonthSubscribeListReq request;
    public final ResultStatus status;
    public final FindMonthSubscribeListRsp response;
    public final Exception exception;

    public MonthSubscribeListResult(FindMonthSubscribeListReq request, ResultStatus status, FindMonthSubscribeListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public MonthSubscribeListResult(FindMonthSubscribeListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * True only when status is non-null and its code matches Code.SUCCESS; exception-built results
     * always report false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
