/*
 * Adapts Volley's ErrorListener to an IntegralCallback, passing each VolleyError to its onError
 * unchanged, timeouts included.
 */
package com.duowan.game5253.api;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class IntegralErrorForwarder implements ErrorListener {
    final IntegralCallback callback;

    IntegralErrorForwarder(final IntegralCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
