/*
 * connect and connect_lol open a blocking socket on the caller's thread and hand it to a new
 * SocketThread. connections records each params under way, so a second call with an equal params
 * returns without sending. A failed connect frees the params again and posts the -128 text to the
 * callback. After a failure, connect_lol also advances curripaddressindex, so the next request can
 * use the next list entry.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.error.ErrorMessages;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.log.LogUtil;

import java.io.IOException;
import java.net.Socket;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The connections to the sign-in server: one socket, read and written by its own SocketThread, for
 * each request. The addresses are set by whoever configures the SDK: a "host:port" list
 * (releaseAddress_LOL), else a host name on Wi-Fi (releaseAddress, releasePort), else direct
 * addresses (releaseIp, releasePorts; curCon picks one). None is known here.
 */
public enum SocketConnect {
    INSTANCE;

    private static final String TAG = "SocketConnect";

    public static int releasePort;
    public static String releaseAddress;
    public static String[] releaseAddress_LOL;
    public static String[] releaseIp = new String[0];
    public static int[] releasePorts = new int[0];
    public static boolean openhttpsdns;

    /** the entry of releaseAddress_LOL to use */
    public int curripaddressindex;
    /** the entry of releaseIp and releasePorts to use */
    public int curCon;
    /** "_httpdns" once the host came from the HTTP DNS lookup */
    public String isDNS = "";

    /** the requests under way */
    private final Set<ISocketParams> connections = Collections.newSetFromMap(new ConcurrentHashMap<ISocketParams, Boolean>());

    /**
     * Opens the socket (on the calling thread) and starts the request's SocketThread; a failure
     * goes to the callback on the main looper. A request already under way is not sent again.
     */
    public void connect(ISocketParams params, String host, int port, ISocketCallBack callBack, long startTime) {
        open(params, host, port, callBack, startTime);
    }

    /**
     * As connect, for an entry of releaseAddress_LOL; when it cannot be reached, the next request
     * tries the next entry.
     */
    public void connect_lol(ISocketParams params, String host, int port, ISocketCallBack callBack, long startTime) {
        if (!open(params, host, port, callBack, startTime)) {
            // Wraps around: with three entries, a failure at index 2 moves to index 0.
            curripaddressindex = (curripaddressindex + 1) % releaseAddress_LOL.length;
        }
    }

    /**
     * Marks the request done (its SocketThread calls this as it closes the socket).
     */
    public void removeConnect(ISocketParams params) {
        connections.remove(params);
    }

    private boolean open(ISocketParams params, String host, int port, ISocketCallBack callBack, long startTime) {
        // add returns false for a params already recorded. Returning true here keeps connect_lol
        // from advancing the index for a duplicate.
        if (!connections.add(params)) {
            return true;
        }
        try {
            // Blocks the calling thread until the connection is made or refused.
            Socket socket = new Socket(host, port);
            // isDNS is appended straight after the port, as in "connected h:80_httpdns in 35 ms".
            LogUtil.i(TAG, "connected %s:%s%s in %s ms", host, port, isDNS, System.currentTimeMillis() - startTime);
            new Thread(new SocketThread(socket, params, callBack)).start();
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "connect %s:%s failed: %s", host, port, e.getMessage());
            // Removed before the callback so the same params can be tried again.
            connections.remove(params);
            fail(callBack, ErrorMessages.getMessage(-128));
            return false;
        }
    }

    private static void fail(final ISocketCallBack callBack, final String message) {
        // A new main-looper Handler per failure, so onFail runs later on the main thread, even
        // when connect was called there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onFail(message);
            }
        });
    }
}
