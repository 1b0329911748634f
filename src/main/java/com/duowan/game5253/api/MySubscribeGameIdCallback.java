/*
 * Posts the outcome of the subscribed-game-id call as a MySubscribeGameIdResult. It keeps no
 * request because that call sends none.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MySubscribeGameIdResult;
import com.duowan.jce.FindMySubscribeGameIdRsp;

import de.greenrobot.event.EventBus;

final class MySubscribeGameIdCallback extends SessionCallback {

    public void onMySubscribeGameIds(final ResultStatus status, final FindMySubscribeGameIdRsp response) {
        EventBus.getDefault().post(new MySubscribeGameIdResult(status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Runs for every decoded reply, including non-success codes.
        onMySubscribeGameIds(status, (FindMySubscribeGameIdRsp) data);
    }

    @Override
    public void onError(Exception e) {
        // Only the exception is posted.
        EventBus.getDefault().post(new MySubscribeGameIdResult(e));
    }
}
