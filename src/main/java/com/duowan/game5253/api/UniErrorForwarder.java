/*
 * Adapts Volley's ErrorListener to an ActivityCallback for requests built by WupRequestFactory,
 * passing each VolleyError to its onError unchanged.
 */
package com.duowan.game5253.api;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;
import com.duowan.android.base.ui.ActivityCallback;

final class UniErrorForwarder implements ErrorListener {
    final ActivityCallback callback;

    UniErrorForwarder(final ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
