/*
 * Wraps the outcome of a gift-list request using the FindTaoGiftListReq and FindeTaoGiftListRsp
 * types. The request is kept on both paths, with status and response null whenever an exception is
 * stored.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindTaoGiftListReq;
import com.duowan.jce.FindeTaoGiftListRsp;

public class TaoGiftListResult extends BaseModel {
    public final FindTaoGiftListReq request;
    public final ResultStatus status;
    public final FindeTaoGiftListRsp response;
    /**
     * Not final, so the exception can be replaced after construction, unlike status and response.
     */
    public Exception exception;

    public TaoGiftListResult(FindTaoGiftListReq request, ResultStatus status, FindeTaoGiftListRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public TaoGiftListResult(FindTaoGiftListReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * Compares a non-null status against Code.SUCCESS.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
