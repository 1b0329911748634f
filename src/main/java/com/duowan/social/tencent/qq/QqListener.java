/*
 * Adapts the QQ SDK's IUiListener callbacks onto the listener field of the owning QqShare. That
 * field is read at callback time, so it may be null or may have changed since the share began.
 * Cancel and error are forwarded directly, while a completed response is parsed as JSON first and
 * only a parseable one reaches onSuccess.
 */
package com.duowan.social.tencent.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

class QqListener implements IUiListener {
    final QqShare owner;

    QqListener(QqShare owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }

    @Override
    public void onError(UiError e) {
        if (owner.listener != null) {
            owner.listener.onError(e.errorMessage);
        }
    }

    @Override
    public void onComplete(Object response) {
        try {
            JSONObject jsonObj = new JSONObject(response.toString());
            handleResponse(jsonObj);
        } catch (JSONException e) {
            // A response whose text is not a JSON object only prints the stack trace, so the
            // owner's listener is not told anything.
            e.printStackTrace();
        }
    }

    protected void handleResponse(JSONObject json) {
        if (owner.listener != null) {
            owner.listener.onSuccess();
        }
    }
}
