/*
 * Wraps the outcome of fetching a game's gift list. The request is kept in both cases, with either
 * status and response set or only the exception, with the other fields left null.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindGiftListByGameIdReq;
import com.duowan.jce.FindGiftListByGameIdRsp;

public class GiftListByGameIdResult extends BaseModel {
    public final FindGiftListByGameIdReq request;
    public final ResultStatus status;
    public final FindGiftListByGameIdRsp response;
    public final Exception exception;

    public GiftListByGameIdResult(FindGiftListByGameIdReq request, ResultStatus status, FindGiftListByGameIdRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public GiftListByGameIdResult(FindGiftListByGameIdReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Compares the status code against Code.SUCCESS; a null status from the exception constructor
     * makes this false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
