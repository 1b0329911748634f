package com.duowan.game5253.api;

import com.a.a.p;
import com.a.a.y;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.jce.wup.ObjectCreateException;
import com.duowan.jce.wup.UniPacket;

final class UniResponseParser implements y<UniPacket> {
    final Object defaultValue;
    final ActivityCallback callback;

    UniResponseParser(final Object defaultValue, final ActivityCallback callback) {
        this.defaultValue = defaultValue;
        this.callback = callback;
    }

    @Override
    public void a(final UniPacket packet) {
        final Object data;
        try {
            data = packet.b("tRsp", defaultValue);
        } catch (final ObjectCreateException e) {
            callback.onError(new p(e));
            return;
        }

        callback.onSuccess(data);
    }
}
