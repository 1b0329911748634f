/*
 * Runs on the main thread to deliver a successful parsed result to the callback's onResult.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.log.LogUtil;

/**
 * 结果成功回调任务
 *
 */
class ResultCallbackTask implements Runnable {
    final SocketThread thread;
    final long startTime;
    final ISocketCallBack callBack;
    final IUdbResult result;

    ResultCallbackTask(SocketThread thread, long startTime, ISocketCallBack callBack, IUdbResult result) {
        this.thread = thread;
        this.startTime = startTime;
        this.callBack = callBack;
        this.result = result;
    }

    @Override
    public void run() {
        // transMsgSuc sets startTime when it posts the task, so this logs how long the task waited
        // in the main queue.
        LogUtil.i("SocketThread", " doCallBack  ,time: %s  ", System.currentTimeMillis() - startTime);
        // The request's own ISocketParams derives the account data from the result, reached
        // through the thread's package-visible field.
        callBack.onResult(result, thread.socketParams.getAccountData(result));
    }
}
