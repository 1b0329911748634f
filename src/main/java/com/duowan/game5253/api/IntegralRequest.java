package com.duowan.game5253.api;

import com.a.a.n;
import com.a.a.p;
import com.a.a.w;
import com.a.a.x;
import com.a.a.y;
import com.duowan.android.base.network.request.UniPacketRequest;
import com.duowan.jce.wup.UniPacket;

final class IntegralRequest extends UniPacketRequest {

    IntegralRequest(final String url, final UniPacket request, final y<UniPacket> listener, final x errorListener) {
        super(url, request, listener, errorListener);
    }

    @Override
    protected w a(final n response) {
        w result = super.a(response);

        if (result.a != null) {
            Integer code = (Integer) ((UniPacket) result.a).b("code", 0);

            if (code == null) {
                result = w.a(new p(response));
            } else if (code != 0) {
                result = w.a(result.a, null);
            }
        }

        return result;
    }
}
