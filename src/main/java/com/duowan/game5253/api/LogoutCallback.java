/*
 * Turns the reply to the Logout request queued by OauthApi.logout into an AccountResult on
 * EventBus, carrying either the status or the exception.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.AccountResult;

import de.greenrobot.event.EventBus;

final class LogoutCallback extends SessionCallback {
    @Override
    public void onSuccess(ResultStatus status, Object object) {
        deliverResult(status, (Void) object);
    }

    public void deliverResult(ResultStatus status, Void obj) {
        EventBus.getDefault().post(new AccountResult(status));
    }
    
    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new AccountResult(error));
    }
}
