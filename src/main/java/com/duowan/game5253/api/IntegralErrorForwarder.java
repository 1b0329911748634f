package com.duowan.game5253.api;

import com.a.a.ad;
import com.a.a.x;

final class IntegralErrorForwarder implements x {
    final IntegralCallback callback;

    IntegralErrorForwarder(final IntegralCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ad error) {
        callback.onError(error);
    }
}
