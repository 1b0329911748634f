/*
 * Wraps the outcome of a game-details request. The request is kept on both paths, with either a
 * status and response or an exception that leaves both null.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetGameDetailsByIdReq;
import com.duowan.jce.GetGameDetailsByIdRsp;

public class GameDetailsResult extends BaseModel {
    public final GetGameDetailsByIdReq request;
    public final ResultStatus status;
    public final GetGameDetailsByIdRsp response;
    public final Exception exception;

    public GameDetailsResult(GetGameDetailsByIdReq request, ResultStatus status, GetGameDetailsByIdRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public GameDetailsResult(GetGameDetailsByIdReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * True only when a status exists and its code equals Code.SUCCESS's code, so the exception
     * path always yields false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
