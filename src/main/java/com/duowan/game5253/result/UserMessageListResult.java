/*
 * Wraps the outcome of a user-message-list request. The request is stored either way, with status
 * and response set, or an exception set and both left null.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindUserMessageListReq;
import com.duowan.jce.FindUserMessageListRsp;

public class UserMessageListResult {
    public final FindUserMessageListReq request;
    public final ResultStatus status;
    public final FindUserMessageListRsp response;
    public final Exception exception;

    public UserMessageListResult(FindUserMessageListReq request, ResultStatus status, FindUserMessageListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public UserMessageListResult(FindUserMessageListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Returns true only when status is present and its code equals Code.SUCCESS's code.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
