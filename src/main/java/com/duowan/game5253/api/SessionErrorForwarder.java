package com.duowan.game5253.api;

import com.a.a.ad;
import com.a.a.x;

final class SessionErrorForwarder implements x {
    final SessionCallback callback;

    SessionErrorForwarder(final SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ad error) {
        callback.onError(error);
    }
}
