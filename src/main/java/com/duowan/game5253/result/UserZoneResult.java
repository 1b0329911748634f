/*
 * Holds a user-zone outcome without its request: status and response, or only an exception.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.GetUserZoneRsp;

public class UserZoneResult extends BaseModel {
    public final ResultStatus status;
    public final GetUserZoneRsp response;
    public final Exception exception;

    public UserZoneResult(ResultStatus status, GetUserZoneRsp response) {
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public UserZoneResult(Exception exception) {
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * A null status from the exception constructor always makes this false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
