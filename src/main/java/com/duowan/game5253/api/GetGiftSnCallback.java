/*
 * Receives the GetGiftSn reply through the integral path, which passes an Integral alongside the
 * response. It posts a GiftSnResult on EventBus that carries the request, status, serial response
 * and Integral.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GiftSnResult;
import com.duowan.jce.GetGiftSnReq;
import com.duowan.jce.GetGiftSnRsp;
import com.duowan.jce.Integral;

import de.greenrobot.event.EventBus;

final class GetGiftSnCallback extends IntegralCallback {
    final GetGiftSnReq request;

    GetGiftSnCallback(GetGiftSnReq request) {
        super();
        this.request = request;
    }
    
    @Override
    public void onSuccess(ResultStatus status, Object obj, Integral integral) {
        // The Integral is passed through to the result unchanged.
        deliverResult(status, (GetGiftSnRsp) obj, integral);
    }

    public void deliverResult(ResultStatus status, GetGiftSnRsp rsp, Integral integral) {
        EventBus.getDefault().post(new GiftSnResult(request, status, rsp, integral));
    }
    
    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new GiftSnResult(request, e));
    }
}
