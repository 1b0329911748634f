/*
 * Posts each installed-game lookup as a MyInstallGameListResult on the default EventBus. The
 * request it carries holds the package list that was sent.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.MyInstallGameListResult;
import com.duowan.jce.FindMyInstallGameListReq;
import com.duowan.jce.FindMyInstallGameListRsp;

import de.greenrobot.event.EventBus;

final class MyInstallGameListCallback extends SessionCallback {
    final FindMyInstallGameListReq request;

    MyInstallGameListCallback(final FindMyInstallGameListReq request) {
        this.request = request;
    }

    public void onMyInstallGameList(final ResultStatus status, final FindMyInstallGameListRsp response) {
        EventBus.getDefault().post(new MyInstallGameListResult(request, status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Called for every decoded reply, not only a success code, so subscribers must check
        // status.code.
        onMyInstallGameList(status, (FindMyInstallGameListRsp) data);
    }

    @Override
    public void onError(Exception e) {
        // Failures carry the request and the exception but no status.
        EventBus.getDefault().post(new MyInstallGameListResult(request, e));
    }
}
