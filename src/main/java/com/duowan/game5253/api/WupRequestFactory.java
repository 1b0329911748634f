/*
 * Builds plain UniPacket requests that carry no session. The packet uses version 3 and puts the
 * request under tReq, and UniResponseParser reads the reply from tRsp. The result is a base
 * UniPacketRequest, so no code check happens before delivery and every outcome reaches the
 * ActivityCallback. It targets a different server URL from the session requests.
 */
package com.duowan.game5253.api;

import com.duowan.android.base.network.request.UniPacketRequest;
import com.duowan.android.base.ui.ActivityCallback;
import com.duowan.jce.wup.UniPacket;

/**
 * UniPacketRequest's factory
 */
public class WupRequestFactory {

    /**
     * Build a UniPacketRequest
     *
     * @param servantName Unipacket's servant name
     * @param funcName    Unipacket's function name
     * @param request     The request jce obj
     * @param response    The response of jce obj which the UniPacketRequest should return
     * @param callback    The listener implements functions used to callback request result event
     * @return A built UniPacketRequest which can be add to a request queue
     */
    public static UniPacketRequest buildRequest(final String servantName,
                                                final String funcName, final Object request,
                                                final Object response, final ActivityCallback callback) {
        final UniPacket packet = new UniPacket();
        // Only this factory calls useVersion3; buildSessionRequest leaves the packet's default
        // version.
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(funcName);

        if (request != null) {
            packet.put("tReq", request);
        }

        // The caller must still queue the returned request.
        return new UniPacketRequest(getServerUrl(), packet,
                new UniResponseParser(response, callback), new UniErrorForwarder(callback));
    }

    public static String getServerUrl() {
        return "http://wup.example";
    }
}
