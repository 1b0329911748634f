/*
 * Holds the host and port picked for one connection attempt; isHostEmpty treats null and empty
 * text the same.
 */
package com.yy.android.udbopensdk.connect;

/**
 *封装要连接的服务器host:port
 */
class ConnectTarget {
    public String host;
    public int port;
    final SocketConnect connect;

    ConnectTarget(SocketConnect connect) {
        this.connect = connect;
    }

    public boolean isHostEmpty() {
        return (host == null || host.length() <= 0);
    }
}
