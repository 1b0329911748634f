/*
 * Posts each subscription-list outcome as a MySubscribeListResult on the default EventBus, keeping
 * the sent request so the page it answers is known.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MySubscribeListResult;
import com.duowan.jce.FindMySubscribeListReq;
import com.duowan.jce.FindMySubscribeListRsp;

import de.greenrobot.event.EventBus;

final class MySubscribeListCallback extends SessionCallback {
    final FindMySubscribeListReq request;

    MySubscribeListCallback(final FindMySubscribeListReq request) {
        this.request = request;
    }

    public void onMySubscribeList(final ResultStatus status, final FindMySubscribeListRsp response) {
        EventBus.getDefault().post(new MySubscribeListResult(request, status, response));
    }

    @Override
    public void onSuccess(final ResultStatus status, final Object data) {
        // Every decoded reply lands here, including non-success codes, so the status must be
        // checked downstream.
        onMySubscribeList(status, (FindMySubscribeListRsp) data);
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new MySubscribeListResult(request, e));
    }
}
