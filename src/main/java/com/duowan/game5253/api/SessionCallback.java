/*
 * Base class for receivers of buildSessionRequest replies: onSuccess gets the status and decoded
 * data, and onError gets the failure.
 */
package com.duowan.game5253.api;

/**
 * Session 接口回调基类
 */
public abstract class SessionCallback {
    /**
     * 回调方法
     *
     * @param status status
     * @param data   data
     */
    public abstract void onSuccess(final ResultStatus status, final Object data);

    public void onError(Exception e) {

    }
}
