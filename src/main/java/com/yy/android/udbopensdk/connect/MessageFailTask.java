/*
 * SocketThread posts this runnable to the main thread to hand an already formatted failure
 * message, unchanged, to the callback's onFail.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.ISocketCallBack;

/**
 * 请求错误信息回调任务
 *
 */
class MessageFailTask implements Runnable {
    final SocketThread thread;
    final ISocketCallBack callBack;
    final String message;

    MessageFailTask(SocketThread thread, ISocketCallBack callBack, String message) {
        this.thread = thread;
        this.callBack = callBack;
        this.message = message;
    }

    @Override
    public void run() {
        callBack.onFail(message);
    }
}
