/*
 * Relays the GetIntegralByEvent outcome as an IntegralByEventResult on EventBus. On success it
 * sends status and Integral, and on error the exception.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.IntegralByEventResult;
import com.duowan.jce.GetIntegralByEventReq;
import com.duowan.jce.Integral;

import de.greenrobot.event.EventBus;

/**
 * The requestCode given to OauthApi.getIntegralByEvent is kept and passed into
 * every result.
 */
final class GetIntegralByEventCallback extends IntegralCallback {
    final GetIntegralByEventReq request;
    final int requestCode;

    GetIntegralByEventCallback(GetIntegralByEventReq request, int requestCode) {
        super();
        this.request = request;
        this.requestCode = requestCode;
    }
    
    @Override
    public void onSuccess(ResultStatus status, Object obj, Integral integral) {
        // OauthApi builds this request with a null response, so the reply is read as Void and left
        // out of the result. Only the request, status, Integral and requestCode are posted.
        deliverResult(status, (Void) obj, integral);
    }

    public void deliverResult(ResultStatus status, Void rsp, Integral integral) {
        EventBus.getDefault().post(new IntegralByEventResult(request, status, integral, requestCode));
    }
    
    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new IntegralByEventResult(request, requestCode, e));
    }
}
