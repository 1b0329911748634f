/*
 * Carries either a status or an exception for an account call; each constructor sets one and
 * leaves the other null.
 */
package com.duowan.game5253.result;

import com.duowan.game5253.api.ResultStatus;

public class AccountResult {
    public final ResultStatus status;
    public final Exception exception;

    public AccountResult(ResultStatus status) {
        this.status = status;
        this.exception = null;
    }

    public AccountResult(Exception exception) {
        this.status = null;
        this.exception = exception;
    }
}
