/*
 * Turns a non-success ack result from SocketThread.handleResult into an error message and reports
 * it through onFail on the main thread.
 */
package com.yy.android.udbopensdk.connect;

import com.yy.android.error.ErrorMessages;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.parser.UdbProtoParser;

/**
 * 请求错误结果回调任务
 *
 */
class ResultFailTask implements Runnable {
    final SocketThread thread;
    final UdbProtoParser.TransMsgAck.Result result;
    final ISocketCallBack callBack;

    ResultFailTask(SocketThread thread, UdbProtoParser.TransMsgAck.Result result, ISocketCallBack callBack) {
        this.thread = thread;
        this.result = result;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        // INVALID_PARAM maps to message -132 and TIMEOUT to -133; every other result, including
        // null, maps to -134.
        if (result == UdbProtoParser.TransMsgAck.Result.INVALID_PARAM) {
            callBack.onFail(ErrorMessages.getMessage(-132));
        } else if (result == UdbProtoParser.TransMsgAck.Result.TIMEOUT) {
            callBack.onFail(ErrorMessages.getMessage(-133));
        } else {
            callBack.onFail(ErrorMessages.getMessage(-134));
        }
    }
}
