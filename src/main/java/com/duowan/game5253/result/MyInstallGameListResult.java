/*
 * Wraps the outcome of an installed-game-list request. Each constructor keeps the request, setting
 * either status and response or only the exception, and leaves the rest null.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindMyInstallGameListReq;
import com.duowan.jce.FindMyInstallGameListRsp;

public class MyInstallGameListResult {
    public final FindMyInstallGameListReq request;
    public final ResultStatus status;
    public final FindMyInstallGameListRsp response;
    public final Exception exception;

    public MyInstallGameListResult(FindMyInstallGameListReq request,
                                   ResultStatus status, FindMyInstallGameListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public MyInstallGameListResult(FindMyInstallGameListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Success requires a non-null status with Code.SUCCESS's code, so any exception-built instance
     * fails this check.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
