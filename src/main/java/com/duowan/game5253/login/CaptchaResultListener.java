/*
 * Adapts the SDK's captcha-fetch result to LoginListener.onFailWithCaptcha, passing a null message
 * with the captcha id and image bytes.
 */
package com.duowan.game5253.login;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;

final class CaptchaResultListener implements OnResultListener {
    final LoginListener listener;

    CaptchaResultListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * SDK failures are swallowed, so the captcha already shown stays unchanged.
     */
    @Override
    public void onFail(String errMsg) {
        // NOP
    }

    @Override
    public void onResult(IUdbResult result) {
        if (result instanceof GetPicCodeAck) {
            GetPicCodeAck captchaAck = (GetPicCodeAck) result;
            // Forwards only when both id and image are non-empty, so showCaptcha never gets an
            // empty image.
            if (!TextUtils.isEmpty(captchaAck.strInternalId) && captchaAck.imgByte != null && captchaAck.imgByte.length > 0) {
                listener.onFailWithCaptcha(null, captchaAck.strInternalId, captchaAck.imgByte);
            }
        }
    }
}
