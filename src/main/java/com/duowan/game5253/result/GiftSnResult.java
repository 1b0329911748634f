/*
 * Wraps the result of a gift-code request together with a points value. The exception constructor
 * nulls status, response and points but keeps the request.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetGiftSnReq;
import com.duowan.jce.GetGiftSnRsp;
import com.duowan.jce.Integral;

public class GiftSnResult extends BaseModel {
    public final GetGiftSnReq request;
    public final ResultStatus status;
    public final GetGiftSnRsp response;
    public final Integral points;
    /**
     * Unlike the other fields, exception is not final and can be reassigned after construction.
     */
    public Exception exception;

    public GiftSnResult(GetGiftSnReq request, ResultStatus status, GetGiftSnRsp response, Integral points) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.points = points;
        this.exception = null;
    }

    public GiftSnResult(GetGiftSnReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.points = null;
        this.exception = exception;
    }


    /**
     * Success here means the status code equals Code.ACTIVATION_CODE's code, not Code.SUCCESS.
     * UserZoneManager clears the user-zone flag on this.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.ACTIVATION_CODE.getCode();
    }
}
