/*
 * Turns the reply to the FindGiftListByGameId request into a GiftListByGameIdResult on EventBus.
 * The result carries the original request, plus either the status and response or the exception.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GiftListByGameIdResult;
import com.duowan.jce.FindGiftListByGameIdReq;
import com.duowan.jce.FindGiftListByGameIdRsp;

import de.greenrobot.event.EventBus;

final class FindGiftListByGameIdCallback extends SessionCallback {
    final FindGiftListByGameIdReq request;

    FindGiftListByGameIdCallback(FindGiftListByGameIdReq request) {
        super();
        this.request = request;
    }

    @Override
    public void onSuccess(ResultStatus status, Object response) {
        // The cast expects the FindGiftListByGameIdRsp that GiftApi passes when it builds this
        // request.
        deliverResult(status, (FindGiftListByGameIdRsp) response);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new GiftListByGameIdResult(request, error));
    }

    public void deliverResult(ResultStatus status, FindGiftListByGameIdRsp response) {
        EventBus.getDefault().post(new GiftListByGameIdResult(request, status, response));
    }
}
