/*
 * Reports the SubscribeGame outcome as a SubscribeGameResult on EventBus. GiftBadgeManager reads
 * that result to update its subscribed set. The reply body is read as Void, so a success carries
 * only the request, status and the notify flag.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.SubscribeGameResult;
import com.duowan.jce.SubscribeGameReq;

import de.greenrobot.event.EventBus;

/**
 * notifyUser holds the caller's manual flag, not the subscription direction. The direction
 * is request.type.
 */
final class SubscribeGameCallback extends SessionCallback {
    final SubscribeGameReq request;
    final boolean notifyUser;

    SubscribeGameCallback(SubscribeGameReq request, boolean manual) {
        super();
        this.request = request;
        notifyUser = manual;
    }
    
    @Override
    public void onSuccess(ResultStatus status, Object object) {
        deliverResult(status, (Void) object);
    }

    @Override
    public void onError(Exception error) {
        // The error result is built without notifyUser; only the success path passes it.
        EventBus.getDefault().post(new SubscribeGameResult(request, error));
    }

    public void deliverResult(ResultStatus status, Void obj) {
        EventBus.getDefault().post(new SubscribeGameResult(request, status, notifyUser));
    }
}
