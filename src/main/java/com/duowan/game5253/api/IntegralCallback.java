/*
 * Receives integral-request replies as status, data and the points object.
 */
package com.duowan.game5253.api;

import com.duowan.jce.Integral;

/**
 * 带积分的接口回调基类
 */
public abstract class IntegralCallback {
    /**
     * 回调方法
     *
     *          @param status status
     * @param data   data
     * @param score  score
     */
    public abstract void onSuccess(final ResultStatus status, final Object data, Integral score);

    /**
     * The default ignores errors; a subclass must override it to react to them.
     */
    public void onError(Exception e) {

    }
}
