/*
 * Resolves the socket connection's release address on a new thread for each call. It then hands
 * the listener that result and the elapsed milliseconds.
 */
package com.yy.android.udbopensdk.utils;

import com.yy.android.udbopensdk.connect.SocketConnect;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up the login server's address off the calling thread and reports it with the time the
 * lookup took. The SDK's HTTP DNS service is not known, so this asks the system resolver; a
 * failed lookup reports an empty address, and the caller falls back to its own.
 */
public class HTTPDNSHelper {
    public interface AddTopIpListener {
        void addTopIp(String ipList, long requestTime);
    }

    public static void getIPFromHTTP(final AddTopIpListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                String ip = "";
                // With no release address set, the lookup is skipped and "" is reported after
                // almost no time.
                if (!StringsUtils.isEmpty(SocketConnect.releaseAddress)) {
                    try {
                        ip = InetAddress.getByName(SocketConnect.releaseAddress).getHostAddress();
                    } catch (UnknownHostException e) {
                        // reported as an empty address
                    }
                }
                // The listener runs on this worker thread, not on the caller's thread.
                listener.addTopIp(ip, System.currentTimeMillis() - start);
            }
        }).start();
    }
}
