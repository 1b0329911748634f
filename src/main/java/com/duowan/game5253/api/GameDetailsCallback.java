/*
 * Posts the outcome of a game-details call as a GameDetailsResult, keeping the sent request so the
 * result can be matched to the game requested.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.GameDetailsResult;
import com.duowan.jce.GetGameDetailsByIdReq;
import com.duowan.jce.GetGameDetailsByIdRsp;

import de.greenrobot.event.EventBus;

final class GameDetailsCallback extends SessionCallback {
    final GetGameDetailsByIdReq request;

    GameDetailsCallback(final GetGameDetailsByIdReq request) {
        this.request = request;
    }

    public void onGameDetails(final ResultStatus status, final GetGameDetailsByIdRsp response) {
        EventBus.getDefault().post(new GameDetailsResult(request, status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        onGameDetails(status, (GetGameDetailsByIdRsp) data);
    }

    @Override
    public void onError(Exception e) {
        // Failures arrive here and are posted with the request but with no status or response.
        // These include Volley errors and replies that lack a code.
        EventBus.getDefault().post(new GameDetailsResult(request, e));
    }
}
