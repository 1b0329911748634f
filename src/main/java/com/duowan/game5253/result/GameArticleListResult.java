package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.FindGameArticleListReq;
import com.duowan.jce.FindGameArticleListRsp;

/**
 * Holds either a status and response, or an exception with null status and response. type and
 * request are kept on both paths.
 */
public class GameArticleListResult extends BaseModel {
    public final FindGameArticleListReq request;
    public final ResultStatus status;
    public final FindGameArticleListRsp response;
    public final Exception exception;
    public final int type;

    public GameArticleListResult(FindGameArticleListReq request, ResultStatus status, FindGameArticleListRsp response, int type) {
        this.request = request;
        this.status = status;
        this.response = response;
        this.exception = null;
        this.type = type;
    }

    public GameArticleListResult(FindGameArticleListReq request, int type, Exception exception) {
        this.request = request;
        this.status = null;
        this.response = null;
        this.exception = exception;
        this.type = type;
    }

    /**
     * A status code of 0 means success. The exception constructor always yields false, whatever
     * type holds.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
