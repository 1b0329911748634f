/*
 * Posts each keyword search outcome to the default EventBus as a SearchGameResult, so the
 * request's keyword and page travel with the result.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.SearchGameResult;
import com.duowan.jce.SearchGameReq;
import com.duowan.jce.SearchGameRsp;

import de.greenrobot.event.EventBus;

final class SearchGameCallback extends SessionCallback {
    final SearchGameReq request;

    SearchGameCallback(final SearchGameReq request) {
        this.request = request;
    }

    public void onSearchGame(final ResultStatus status, final SearchGameRsp response) {
        EventBus.getDefault().post(new SearchGameResult(request, status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Reached for non-success codes too. data is cast to SearchGameRsp.
        onSearchGame(status, (SearchGameRsp) data);
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new SearchGameResult(request, e));
    }
}
