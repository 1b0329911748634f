/*
 * Holds a search-index outcome with no request field: status and response, or only an exception.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;
import com.duowan.game5253.api.ResultStatus;
import com.duowan.jce.Code;
import com.duowan.jce.SearchIndexRsp;

public class SearchIndexResult extends BaseModel {
    public final ResultStatus status;
    public final SearchIndexRsp response;
    public final Exception exception;

    public SearchIndexResult(ResultStatus status, SearchIndexRsp response) {
        this.status = status;
        this.response = response;
        this.exception = null;
    }

    public SearchIndexResult(Exception exception) {
        this.status = null;
        this.response = null;
        this.exception = exception;
    }


    /**
     * Requires a status present whose code equals Code.SUCCESS; a null status gives false.
     */
    public boolean isSuccess() {
        return status != null && status.code == Code.SUCCESS.getCode();
    }
}
