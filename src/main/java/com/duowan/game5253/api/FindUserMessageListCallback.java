/*
 * Posts a UserMessageListResult on EventBus for the FindUserMessageList call made by
 * OauthApi.findUserMessageList. It carries the original request together with either status and
 * response or the exception.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.UserMessageListResult;
import com.duowan.jce.FindUserMessageListReq;
import com.duowan.jce.FindUserMessageListRsp;

import de.greenrobot.event.EventBus;

final class FindUserMessageListCallback extends SessionCallback {
    final FindUserMessageListReq request;

    FindUserMessageListCallback(FindUserMessageListReq request) {
        super();
        this.request = request;
    }
    
    @Override
    public void onSuccess(ResultStatus status, Object object) {
        // The reply is cast to the FindUserMessageListRsp supplied when the request was built.
        deliverResult(status, (FindUserMessageListRsp) object);
    }

    @Override
    public void onError(Exception error) {
        EventBus.getDefault().post(new UserMessageListResult(request, error));
    }

    public void deliverResult(ResultStatus status, FindUserMessageListRsp rsp) {
        EventBus.getDefault().post(new UserMessageListResult(request, status, rsp));
    }
}
