/*
 * Picks the host and port for a new connection and hands them to SocketConnect. If
 * releaseAddress_LOL has entries, the entry at connect.curripaddressindex is split as host:port
 * and sent to connect_lol. Otherwise, with openhttpsdns set, HTTPDNSHelper resolves the host and
 * DnsIpListener finishes the connect later. Otherwise Wi-Fi uses releaseAddress with releasePort,
 * and other networks use releaseIp and releasePorts at connect.curCon. The params, callback and
 * startTime are passed on unchanged.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.HTTPDNSHelper;

/**
 *建立网络连接的任务，创建socket
 *
 */
class ConnectTask implements Runnable {
    final SocketConnect connect;
    final ISocketParams params;
    final ISocketCallBack callBack;
    final long startTime;

    ConnectTask(SocketConnect connect, ISocketParams params, ISocketCallBack callBack, long startTime) {
        this.connect = connect;
        this.params = params;
        this.callBack = callBack;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        // The target is new, so its host is always empty at each check in run.
        ConnectTarget target = new ConnectTarget(connect);
        // Default port, kept unless the chosen entry or list supplies its own.
        target.port = SocketConnect.releasePort;
        if (SocketConnect.releaseAddress_LOL != null && SocketConnect.releaseAddress_LOL.length > 0) {
            if (target == null || target.isHostEmpty()) {
                String tmp = SocketConnect.releaseAddress_LOL[connect.curripaddressindex];
                target.host = tmp.split(":")[0];
                if (tmp.split(":").length >= 2) {
                    String portStr = tmp.split(":")[1];
                    // A port part shorter than two characters keeps releasePort; non-numeric text
                    // throws NumberFormatException out of run.
                    if (portStr != null && portStr.length() > 1) {
                        target.port = Integer.parseInt(portStr);
                    }
                }
            }
            connect.connect_lol(params, target.host, target.port, callBack, startTime);
            return;
        }
        //走httpdns获取真实ip;
        if (SocketConnect.openhttpsdns) {
            // Returns at once; the connect happens later in DnsIpListener.addTopIp with this same
            // target.
            HTTPDNSHelper.getIPFromHTTP(new DnsIpListener(this, target));
            return;
        }

        //没走httpdns生成当前ip,端口
        if(CommonUtils.isWifiConnected()) {//如果为wifi方式化
            if (target == null || target.isHostEmpty()) {
                target.host = SocketConnect.releaseAddress;
            }
            connect.connect(params, target.host, target.port, callBack, startTime);
        }else{//其他使用ip直连
            if (target == null || target.isHostEmpty()) {
                target.host = SocketConnect.releaseIp[connect.curCon];
                target.port = SocketConnect.releasePorts[connect.curCon];
            }
            connect.connect(params, target.host, target.port, callBack, startTime);
        }
    }
}
