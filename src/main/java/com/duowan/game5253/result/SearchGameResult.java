/*
 * Wraps the outcome of a game search. Either status and response are set, or an exception is set
 * with both null; the request is kept in both cases.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.SearchGameReq;
import com.duowan.jce.SearchGameRsp;

public class SearchGameResult extends BaseModel {
    public final SearchGameReq request;
    public final ResultStatus status;
    public final SearchGameRsp response;
    public final Exception exception;

    public SearchGameResult(SearchGameReq request, ResultStatus status, SearchGameRsp response) {
        this.request = request;
        this.status = status;
        this.response = response;
        exception = null;
    }

    public SearchGameResult(SearchGameReq request, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
    }

    /**
     * A non-null status matching Code.SUCCESS is required, so exception results always return
     * false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
