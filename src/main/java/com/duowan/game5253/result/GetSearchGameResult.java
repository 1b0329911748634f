/*
 * Wraps the outcome of a search-game request. The request survives both constructors; the other
 * holds either status and response, or only an exception.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetSearchGameReq;
import com.duowan.jce.GetSearchGameRsp;

public class GetSearchGameResult extends BaseModel {
    public final GetSearchGameReq request;
    public final ResultStatus status;
    public final GetSearchGameRsp response;
    public final Exception exception;

    public GetSearchGameResult(GetSearchGameReq request, ResultStatus status, GetSearchGameRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public GetSearchGameResult(GetSearchGameReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Requires a non-null status whose code matches Code.SUCCESS; a failed call built from an
     * exception is never a success.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
