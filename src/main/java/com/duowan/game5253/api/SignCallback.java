package com.duowan.game5253.api;

import com.duowan.game5253.result.SignResult;
import com.duowan.jce.Code;
import com.duowan.jce.Integral;
import com.duowan.jce.SignRsp;

import de.greenrobot.event.EventBus;

/**
 * A successful sign reply records the sign time so sign() skips the next 6 hours.
 */
final class SignCallback extends IntegralCallback {

    @Override
    public void onSuccess(ResultStatus status, Object obj, Integral integral) {
        deliverResult(status, (SignRsp) obj, integral);
    }

    public void deliverResult(ResultStatus status, SignRsp rsp, Integral integral) {
        // Saved before the result is sent, only when status is 0. A refused sign and onError never
        // save, so a failed sign can be retried.
        if (status.code == Code.SUCCESS.getCode()) {
            OauthApi.saveLastSignTime(System.currentTimeMillis());
        }
        EventBus.getDefault().post(new SignResult(status, rsp, integral));
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new SignResult(e));
    }
}
