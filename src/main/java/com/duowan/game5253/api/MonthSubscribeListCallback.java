/*
 * Posts each month-ranking outcome to the default EventBus as a MonthSubscribeListResult carrying
 * the sent request.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MonthSubscribeListResult;
import com.duowan.jce.FindMonthSubscribeListReq;
import com.duowan.jce.FindMonthSubscribeListRsp;

import de.greenrobot.event.EventBus;

final class MonthSubscribeListCallback extends SessionCallback {
    final FindMonthSubscribeListReq request;

    MonthSubscribeListCallback(final FindMonthSubscribeListReq request) {
        this.request = request;
    }

    public void onMonthSubscribeList(final ResultStatus status, final FindMonthSubscribeListRsp response) {
        EventBus.getDefault().post(new MonthSubscribeListResult(request, status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Runs for every decoded reply, including non-success codes. data is cast to
        // FindMonthSubscribeListRsp.
        onMonthSubscribeList(status, (FindMonthSubscribeListRsp) data);
    }

    @Override
    public void onError(Exception e) {
        // Errors, such as timeouts or a reply without a code, are posted with the request only.
        EventBus.getDefault().post(new MonthSubscribeListResult(request, e));
    }
}
