/*
 * Turns the outcome of one article-list call into a GameArticleListResult on the default EventBus.
 * Both success and error events are tagged with the original request and type.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GameArticleListResult;
import com.duowan.jce.FindGameArticleListReq;
import com.duowan.jce.FindGameArticleListRsp;

import de.greenrobot.event.EventBus;

final class GameArticleListCallback extends SessionCallback {
    final FindGameArticleListReq request;
    final int type;

    GameArticleListCallback(final FindGameArticleListReq request, final int type) {
        this.request = request;
        this.type = type;
    }

    public void onArticleList(final ResultStatus status, final FindGameArticleListRsp response) {
        EventBus.getDefault().post(new GameArticleListResult(request, status, response, type));
    }

    @Override
    public void onSuccess(final ResultStatus status, final Object data) {
        // Reached for every decoded reply, not only a success code, so subscribers must check
        // status.code. data is cast to the article response.
        onArticleList(status, (FindGameArticleListRsp) data);
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new GameArticleListResult(request, type, e));
    }
}
