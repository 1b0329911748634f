/*
 * Relays the FindMyGiftList outcome as a MyGiftListResult on EventBus. On success it carries the
 * request, status and typed response. On error it carries the request and the exception.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MyGiftListResult;
import com.duowan.jce.FindMyGiftListReq;
import com.duowan.jce.FindMyGiftListRsp;

import de.greenrobot.event.EventBus;

final class FindMyGiftListCallback extends SessionCallback {
    final FindMyGiftListReq request;

    FindMyGiftListCallback(FindMyGiftListReq request) {
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        // The cast expects the FindMyGiftListRsp that GiftApi.findMyGiftList supplies.
        deliverResult(status, (FindMyGiftListRsp)response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new MyGiftListResult(request, error));
    }
    
    public void deliverResult(ResultStatus status, FindMyGiftListRsp response) {
        EventBus.getDefault().post(new MyGiftListResult(request, status, response));
    }
}
