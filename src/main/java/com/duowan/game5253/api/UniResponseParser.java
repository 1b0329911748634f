/*
 * Decodes a WupRequestFactory reply for an ActivityCallback. It reads only the tRsp entry, with no
 * code, message or session handling.
 */
package com.duowan.game5253.api;

import com.android.volley.ParseError;
import com.android.volley.Response.Listener;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.jce.wup.ObjectCreateException;
import com.duowan.jce.wup.UniPacket;

final class UniResponseParser implements Listener<UniPacket> {
    final Object defaultValue;
    final ActivityCallback callback;

    UniResponseParser(final Object defaultValue, final ActivityCallback callback) {
        this.defaultValue = defaultValue;
        this.callback = callback;
    }

    @Override
    public void onResponse(final UniPacket packet) {
        final Object data;
        try {
            // defaultValue is the response object given to buildRequest.
            data = packet.get("tRsp", defaultValue);
        } catch (final ObjectCreateException e) {
            // A decode failure becomes a ParseError, and onSuccess is skipped.
            callback.onError(new ParseError(e));
            return;
        }

        callback.onSuccess(data);
    }
}
