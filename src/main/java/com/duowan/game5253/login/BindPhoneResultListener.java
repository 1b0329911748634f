/*
 * Turns the SDK's access-token login answer into a phone-binding web URL for a BindPhoneListener.
 * A successful NewLoginAck has its yyuid exchanged for a one-time ticket. That ticket is Base64-
 * and URL-encoded and placed into the query string along with the yyuid and the device IMEI. Every
 * other outcome reports an error message instead.
 */
package com.duowan.game5253.login;

import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.JumpCode;
import com.yy.android.udbopensdk.entity.NewLoginAck;
import com.yy.android.udbopensdk.utils.Base64Tools;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

final class BindPhoneResultListener implements OnResultListener {
    final BindPhoneListener listener;

    BindPhoneResultListener(BindPhoneListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(String errMsg) {
        // The SDK's error text is dropped; callers only get a fixed message.
        listener.onBindError("稍后再试");
    }

    @Override
    public void onResult(IUdbResult result) {
        // A result that is not a NewLoginAck, or an ack with any code other than SUCCESS, counts
        // as failure.
        final boolean success = result instanceof NewLoginAck && ((NewLoginAck) result).resCode == NewLoginAck.SUCCESS;
        if (!success) {
            listener.onBindError("重新登录后再绑定手机");
        } else {
            NewLoginAck ack = (NewLoginAck) result;
            JumpCode jumpCode = OpenUdbSdk.INSTANCE.ExchangeTicketByte(ack.yyuid, "UDB_APP_ID");
            String jumpCodeEnc = null;
            try {
                // The Base64 text is URL-encoded because it may contain + / = characters that
                // would break the query string.
                jumpCodeEnc = URLEncoder.encode(Base64Tools.encode(jumpCode.getOtps()), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                listener.onBindError("出错了");
                return;
            }

            String bindUrl = "https://aq.yy.com/p/mb/mob/m/index.do?appid=UDB_APP_ID&busiurl="
                    + URLEncoder.encode("https://aq.yy.com/bindingphonesuccess") + "&action=2"
                    + "&ticket=" + jumpCodeEnc + "&ticketType=1&ticketAppid=UDB_APP_ID"
                    + "&yyuid=" + ack.yyuid + "&deviceId=" + CommonUtils.getImei();
            listener.onBindUrl(bindUrl);
        }
    }
}
