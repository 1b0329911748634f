package com.duowan.game5253.api;

import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.Integral;

import de.greenrobot.event.EventBus;

/**
 * The showToast value given to OauthApi.getIntegralByEvent is kept as eventType and passed into
 * every result.
 */
final class GetIntegralByEventCallback extends IntegralCallback {
    final GetIntegralByEventReq request;
    final int eventType;

    GetIntegralByEventCallback(GetIntegralByEventReq request, int showToast) {
        super();
        this.request = request;
        this.eventType = showToast;
    }
    
    @Override
    public void onSuccess(ResultStatus status, Object obj, Integral integral) {
        // No response object was supplied, so only null passes the Void cast.
        deliverResult(status, (Void) obj, integral);
    }

    public void deliverResult(ResultStatus status, Void rsp, Integral integral) {
        EventBus.getDefault().post(new IntegralByEventResult(request, status, integral, eventType));
    }
    
    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new IntegralByEventResult(request, eventType, e));
    }
}
