/*
 * Wraps the result of a gift-list request. Either status and response are filled and exception is
 * null, or exception is filled and both are null; the request is always stored.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindGiftListReq;
import com.duowan.jce.FindGiftListRsp;

public class GiftListResult extends BaseModel {
    public final FindGiftListReq request;
    public final ResultStatus status;
    public final FindGiftListRsp response;
    public final Exception exception;

    public GiftListResult(FindGiftListReq request, ResultStatus status, FindGiftListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public GiftListResult(FindGiftListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Returns true only for a non-null status carrying Code.SUCCESS's code.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
