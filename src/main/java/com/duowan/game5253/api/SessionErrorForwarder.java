/*
 * Adapts Volley's ErrorListener to a SessionCallback, passing each VolleyError to its onError.
 * This includes timeouts and replies without a code.
 */
package com.duowan.game5253.api;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

final class SessionErrorForwarder implements ErrorListener {
    final SessionCallback callback;

    SessionErrorForwarder(final SessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        callback.onError(error);
    }
}
