/*
 * SocketThread posts this when either reply does not arrive within MAX_INTERVAL; it reports
 * message -126 through onFail on the main thread.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.error.ErrorMessages;
import com.yy.android.udbopensdk.callback.ISocketCallBack;

/**
 * 超时回调任务
 *
 */
class TimeoutCallbackTask implements Runnable {
    final SocketThread thread;
    final ISocketCallBack callBack;

    TimeoutCallbackTask(SocketThread thread, ISocketCallBack callBack) {
        this.thread = thread;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        callBack.onFail(ErrorMessages.getMessage(-126));
    }
}
