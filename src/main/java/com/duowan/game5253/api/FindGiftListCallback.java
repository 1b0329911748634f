/*
 * Posts a GiftListResult on EventBus for each FindGiftList reply or failure. The original request
 * travels along so the result can be matched to its call.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GiftListResult;
import com.duowan.jce.FindGiftListReq;
import com.duowan.jce.FindGiftListRsp;

import de.greenrobot.event.EventBus;

final class FindGiftListCallback extends SessionCallback {
    final FindGiftListReq request;
    
    FindGiftListCallback(FindGiftListReq request) {
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        // The cast expects the FindGiftListRsp that GiftApi.findGiftList supplies as its response
        // object.
        deliverResult(status, (FindGiftListRsp)response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new GiftListResult(request, error));
    }
    
    public void deliverResult(ResultStatus status, FindGiftListRsp response) {
        EventBus.getDefault().post(new GiftListResult(request, status, response));
    }
}
