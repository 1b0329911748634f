package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.FindGameArticleListReq;
import com.duowan.jce.FindGameArticleListRsp;

/**
 * Holds either a status and response, or an exception with null status and response. errorCode and
 * request are kept on both paths.
 */
public class GameArticleListResult extends BaseModel {
    public final FindGameArticleListReq request;
    public final ResultStatus status;
    public final FindGameArticleListRsp response;
    public final Exception exception;
    public final int errorCode;

    public GameArticleListResult(FindGameArticleListReq request, ResultStatus status, FindGameArticleListRsp response, int errorCode) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
        this.errorCode = errorCode;
    }

    public GameArticleListResult(FindGameArticleListReq request, int errorCode, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
        this.errorCode = errorCode;
    }

    /**
     * A status code of 0 means success. The exception constructor always yields false, whatever
     * errorCode holds.
     */
    public boolean isSuccess() {
        return status != null && status.code == 0;
    }
}
