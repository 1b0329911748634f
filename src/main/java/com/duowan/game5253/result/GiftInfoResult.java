/*
 * Wraps the result of a gift-info request. The first constructor stores status and response; the
 * second stores an exception and nulls both, keeping the request either way.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetGiftInfoReq;
import com.duowan.jce.GetGiftInfoRsp;

public class GiftInfoResult extends BaseModel {
    public final GetGiftInfoReq request;
    public final ResultStatus status;
    public final GetGiftInfoRsp response;
    public final Exception exception;

    public GiftInfoResult(GetGiftInfoReq request, ResultStatus status, GetGiftInfoRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public GiftInfoResult(GetGiftInfoReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }


    /**
     * Success needs a status present and equal in code to Code.SUCCESS; the exception path always
     * returns false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
