package com.duowan.game5253.api;

import com.a.a.ad;
import com.a.a.x;
import com.duowan.android.base.ui.ActivityCallback;

final class UniErrorForwarder implements x {
    final ActivityCallback callback;

    UniErrorForwarder(final ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(ad error) {
        callback.onError(error);
    }
}
