/*
 * Continues ConnectTask's HTTP DNS branch. addTopIp takes the resolved host text, sets the
 * connection's isDNS to "_httpdns" and connects with the task's saved params, callback and start
 * time. The port stays the releasePort set by ConnectTask unless the fallback below picks one.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.HTTPDNSHelper;

/**
 * 向httpdns请求IP的结果回调
 */
class DnsIpListener implements HTTPDNSHelper.AddTopIpListener {
    final ConnectTask task;//建立网络连接的任务
    final ConnectTarget target;//封装host与端口

    DnsIpListener(ConnectTask task, ConnectTarget target) {
        this.task = task;
        this.target = target;
    }

    @Override
    public void addTopIp(String ipList, long requestTime) {
        //代码走到这里的时候有如下两种情况;
        //1,httpdns成功返回了;
        //2,httpdns防止阻塞超时返回了
        System.out.println("ip:" + ipList + " ,time:" + requestTime);
        // A null or empty ipList leaves the host empty, which triggers the same Wi-Fi or direct-IP
        // fallback that ConnectTask uses.
        target.host = ipList;
        // Set even when the fallback address ends up being used.
        task.connect.isDNS = "_httpdns";

        if (CommonUtils.isWifiConnected()) {//如果为wifi方式化
            if (target == null || target.isHostEmpty()) {
                target.host = SocketConnect.releaseAddress;
            }
            task.connect.connect(task.params, target.host, target.port, task.callBack, task.startTime);
        } else {//其他使用ip直连
            if (target == null || target.isHostEmpty()) {
                target.host = SocketConnect.releaseIp[task.connect.curCon];
                target.port = SocketConnect.releasePorts[task.connect.curCon];
            }
            task.connect.connect(task.params, target.host, target.port, task.callBack, task.startTime);
        }
    }
}
