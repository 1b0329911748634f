/*
 * Wraps the GetGiftInfo outcome in a GiftInfoResult on EventBus, keeping the request that holds
 * the gift id and paging.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GiftInfoResult;
import com.duowan.jce.GetGiftInfoReq;
import com.duowan.jce.GetGiftInfoRsp;

import de.greenrobot.event.EventBus;

final class GetGiftInfoCallback extends SessionCallback{
    final GetGiftInfoReq request;
    
    GetGiftInfoCallback(GetGiftInfoReq request){
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        // The cast expects the GetGiftInfoRsp that GiftApi.getGiftInfo supplies.
        deliverResult(status, (GetGiftInfoRsp)response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new GiftInfoResult(request, error));
    }
    
    public void deliverResult(ResultStatus status, GetGiftInfoRsp response){
        EventBus.getDefault().post(new GiftInfoResult(request, status, response));
    }

}
