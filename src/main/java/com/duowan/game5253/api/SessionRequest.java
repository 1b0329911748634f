/*
 * A Volley request for session calls that checks the decoded packet's code before delivery.
 */
package com.duowan.game5253.api;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.duowan.android.base.network.request.UniPacketRequest;
import com.duowan.jce.Code;
import com.duowan.jce.wup.UniPacket;

final class SessionRequest extends UniPacketRequest {

    SessionRequest(final String url, final UniPacket request, final Listener<UniPacket> listener, final ErrorListener errorListener) {
        super(url, request, listener, errorListener);
    }

    @Override
    protected Response parseNetworkResponse(final NetworkResponse response) {
        Response result = super.parseNetworkResponse(response);

        // A null result means the base parse already failed, so it is returned as it is.
        if (result.result != null) {
            Integer code = ((UniPacket) result.result).get("code", 0);

            if (code == null) {
                // A packet without a code becomes a ParseError, which goes to
                // SessionErrorForwarder instead of the parser.
                result = Response.error(new ParseError(response));
            } else if (code != Code.SUCCESS.getCode()) {
                // Non-success codes still go to the listener as a success, but with a null cache
                // entry, so Volley does not store that reply. A success code keeps the base cache
                // entry.
                result = Response.success(result.result, null);
            }
        }

        return result;
    }
}
