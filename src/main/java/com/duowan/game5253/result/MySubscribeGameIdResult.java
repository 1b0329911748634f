/*
 * Holds the outcome of a subscribed-game-id call without its request: either status and response,
 * or an exception with both null.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindMySubscribeGameIdRsp;

public class MySubscribeGameIdResult {
    public final ResultStatus status;
    public final FindMySubscribeGameIdRsp response;
    public final Exception exception;

    public MySubscribeGameIdResult(ResultStatus status, FindMySubscribeGameIdRsp response) {
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public MySubscribeGameIdResult(Exception exception) {
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * False whenever status is null, otherwise compares its code with Code.SUCCESS.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
