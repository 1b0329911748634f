package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.Integral;

/**
 * Holds either a status with an integral, or an exception. requestCode is recorded on both paths,
 * and exception remains mutable.
 */
public class IntegralByEventResult extends BaseModel {
    public final GetIntegralByEventReq request;
    public final ResultStatus status;
    public final Integral integral;
    public Exception exception;
    public final int requestCode;

    public IntegralByEventResult(GetIntegralByEventReq request, ResultStatus status, Integral integral, int requestCode) {
        this.request = request;
        this.status = status;
        this.integral = integral;
        this.exception = null;
        this.requestCode = requestCode;
    }

    public IntegralByEventResult(GetIntegralByEventReq request, int requestCode, Exception exception) {
        this.request = request;
        this.status = null;
        this.integral = null;
        this.exception = exception;
        this.requestCode = requestCode;
    }


    /**
     * Status code 0 means success. After the exception constructor this is always false,
     * regardless of requestCode.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
