package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.Integral;

/**
 * Holds either a status with an integral, or an exception. errorCode is recorded on both paths,
 * and exception remains mutable.
 */
public class IntegralByEventResult extends BaseModel {
    public final GetIntegralByEventReq request;
    public final ResultStatus status;
    public final Integral integral;
    public Exception exception;
    public final int errorCode;

    public IntegralByEventResult(GetIntegralByEventReq request, ResultStatus status, Integral integral, int errorCode) {
        this.request = request;
        this.status = status;
        this.integral = integral;
        this.exception = null;
        this.errorCode = errorCode;
    }

    public IntegralByEventResult(GetIntegralByEventReq request, int errorCode, Exception exception) {
        this.request = request;
        this.status = null;
        this.integral = null;
        this.exception = exception;
        this.errorCode = errorCode;
    }


    /**
     * Status code 0 means success. After the exception constructor this is always false,
     * regardless of errorCode.
     */
    public boolean isSuccess() {
        return status != null && status.code == 0;
    }
}
