/*
 * Posts the search-index outcome as a SearchIndexResult with no request attached, because the call
 * sends none.
 */
package com.duowan.game5253.api;

import com.duowan.game5253.result.SearchIndexResult;
import com.duowan.jce.SearchIndexRsp;

import de.greenrobot.event.EventBus;

final class SearchIndexCallback extends SessionCallback {

    public void onSearchIndex(final ResultStatus status, final SearchIndexRsp response) {
        EventBus.getDefault().post(new SearchIndexResult(status, response));
    }

    @Override
    public void onSuccess(ResultStatus status, Object data) {
        // Runs for non-success codes too, so status.code must be checked.
        onSearchIndex(status, (SearchIndexRsp) data);
    }

    @Override
    public void onError(Exception e) {
        EventBus.getDefault().post(new SearchIndexResult(e));
    }
}
