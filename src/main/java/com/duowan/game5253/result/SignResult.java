/*
 * Holds a sign-in outcome: status, response and a separate integral, or an exception with all
 * three null.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.Integral;
import com.duowan.jce.SignRsp;

public class SignResult {
    public final ResultStatus status;
    public final SignRsp response;
    /**
     * Stored apart from response; UserZoneManager checks the integral inside response instead of
     * this field.
     */
    public final Integral integral;
    public final Exception exception;

    public SignResult(ResultStatus status, SignRsp response, Integral integral) {
        this.status = status;
        this.response = response;
        this.integral = integral;
        this.exception = null;
    }

    public SignResult(Exception exception) {
        this.status = null;
        this.response = null;
        this.integral = null;
        this.exception = exception;
    }


    /**
     * True only for a non-null status matching Code.SUCCESS.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
