/*
 * Posts each GetSearchGame outcome to the default EventBus as a GetSearchGameResult carrying the
 * sent request, whether the call succeeded or failed.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GetSearchGameResult;
import com.duowan.jce.GetSearchGameReq;
import com.duowan.jce.GetSearchGameRsp;

import de.greenrobot.event.EventBus;

final class GetSearchGameCallback extends SessionCallback {
    final GetSearchGameReq request;

    GetSearchGameCallback(final GetSearchGameReq request) {
        this.request = request;
    }

    public void onGetSearchGame(final ResultStatus status, final GetSearchGameRsp response) {
        EventBus.getDefault().post(new GetSearchGameResult(request, status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Called for every decoded reply, including non-success codes, so whoever receives the
        // event must check the status.
        onGetSearchGame(status, (GetSearchGameRsp) data);
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new GetSearchGameResult(request, e));
    }
}
