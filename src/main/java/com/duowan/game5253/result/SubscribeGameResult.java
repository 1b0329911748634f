/*
 * Holds a subscribe request's outcome with a notifyUser flag. The exception constructor sets no
 * status.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.SubscribeGameReq;

public class SubscribeGameResult {
    public final SubscribeGameReq request;
    public final ResultStatus status;
	/**
	 * Mutable, and the exception constructor never assigns it, so it stays at Java's default false
	 * there.
	 */
	public boolean notifyUser;
	public final Exception exception;

    public SubscribeGameResult(SubscribeGameReq request, ResultStatus status, boolean notifyUser) {
        this.request = request;
        this.status = status;
		this.exception = null;
		this.notifyUser = notifyUser;
	}

    public SubscribeGameResult(SubscribeGameReq request, Exception exception) {
        this.request = request;
        this.status = null;
		this.exception = exception;
	}

    /**
     * UserZoneManager clears the user-zone flag only when this returns true.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
