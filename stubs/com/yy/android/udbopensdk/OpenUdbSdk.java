package com.yy.android.udbopensdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.callback.OnResultListener;
import com.yy.android.udbopensdk.entity.GetPicCodeAck;
import com.yy.android.udbopensdk.entity.JumpCode;
import com.yy.android.udbopensdk.entity.NewLoginAck;
import com.yy.android.udbopensdk.utils.CommonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import localserver.Store;
import localserver.Tickets;

/**
 * Stand-in for the entry of the YY sign-in SDK (the UDB open SDK, which no registry serves; its
 * login servers are not rebuilt here). It signs in against the accounts of the local server's data
 * file (kind "account": yyuid, name, password), the file that the system property "udb.data" names,
 * else LocalServer.DEFAULT_DATA, and answers on the main looper, as the SDK does:
 * <ul>
 * <li>LoginWithPassword: the right password gives a NewLoginAck with resCode SUCCESS, the yyuid and
 * loginData (a new access token and cookie); a wrong one PWD_ERR. After three wrong passwords in a
 * row the account needs a captcha: the ack carries picId and picData, and the next login passes
 * only with that captcha's code (a captcha is good for one try).</li>
 * <li>refreshIdentifyCode: a new captcha.</li>
 * <li>LoginWithAccessToken: SUCCESS for an access token issued here to that yyuid, else
 * TICKET_ERR.</li>
 * <li>ExchangeTicketByte: a one-time ticket for the yyuid ({@link Tickets}), which the local
 * server's oauth.YyLogin accepts for that yyuid only.</li>
 * </ul>
 * The app ids and times sent with a login name the apps the real service hands jump tokens to;
 * this stand-in does not use them. Tokens, wrong-password counts and captchas are kept in memory.
 */
public enum OpenUdbSdk {
    INSTANCE;

    private static final String TAG = "OpenUdbSdk";
    private static final int WRONG_PASSWORDS_BEFORE_CAPTCHA = 3;

    private final SecureRandom random = new SecureRandom();
    private List<Store.Record> accounts;
    /** access token to the yyuid it was issued to */
    private final Map<String, Long> tokens = new HashMap<String, Long>();
    /** account name to its wrong passwords in a row */
    private final Map<String, Integer> wrongPasswords = new HashMap<String, Integer>();
    /** captcha id to its code */
    private final Map<String, String> captchas = new HashMap<String, String>();

    public void init(Context context) {
        CommonUtils.init(context);
        if (accounts == null) {
            try {
                accounts = Store.load(new File(System.getProperty("udb.data", LocalServer.DEFAULT_DATA))).all("account");
            } catch (IOException e) {
                Log.e(TAG, "no accounts: " + e.getMessage());
                accounts = new ArrayList<Store.Record>();
            }
        }
    }

    public void LoginWithPassword(String account, String password, String picId, String picCode,
                                  String[] appIds, String[] times, String context, OnResultListener listener) {
        NewLoginAck ack = new NewLoginAck();
        if (context != null) {
            ack.context = context;
        }
        Store.Record record = find(account);
        Integer wrong = wrongPasswords.get(account);
        if (record == null) {
            ack.resCode = NewLoginAck.USER_NOT_EXIST;
        } else if (wrong != null && wrong >= WRONG_PASSWORDS_BEFORE_CAPTCHA && !passCaptcha(picId, picCode)) {
            ack.resCode = TextUtils.isEmpty(picCode) ? NewLoginAck.NEED_PICCODE_VERIFY : NewLoginAck.PICCODE_ERR;
            putCaptcha(ack);
        } else if (!record.getString("password").equals(password)) {
            wrong = wrong == null ? 1 : wrong + 1;
            wrongPasswords.put(account, wrong);
            ack.resCode = NewLoginAck.PWD_ERR;
            if (wrong >= WRONG_PASSWORDS_BEFORE_CAPTCHA) {
                putCaptcha(ack);
            }
        } else {
            wrongPasswords.remove(account);
            signIn(ack, record);
        }
        answer(listener, ack);
    }

    public void LoginWithAccessToken(long yyuid, String accessToken, String[] appIds, String[] times,
                                     String context, OnResultListener listener) {
        NewLoginAck ack = new NewLoginAck();
        if (context != null) {
            ack.context = context;
        }
        Long owner = tokens.get(accessToken);
        Store.Record record = owner != null && owner == yyuid ? find(yyuid) : null;
        if (record == null) {
            ack.resCode = NewLoginAck.TICKET_ERR;
        } else {
            signIn(ack, record);
        }
        answer(listener, ack);
    }

    public void refreshIdentifyCode(OnResultListener listener) {
        GetPicCodeAck ack = new GetPicCodeAck();
        ack.strInternalId = newCaptcha();
        ack.imgByte = captchaImage(captchas.get(ack.strInternalId));
        answer(listener, ack);
    }

    public JumpCode ExchangeTicketByte(long yyuid, String appId) {
        return new JumpCode(Tickets.issue(yyuid));
    }

    private Store.Record find(String name) {
        for (Store.Record record : accounts) {
            if (record.getString("name").equals(name)) {
                return record;
            }
        }
        return null;
    }

    private Store.Record find(long yyuid) {
        for (Store.Record record : accounts) {
            if (record.getLong("yyuid") == yyuid) {
                return record;
            }
        }
        return null;
    }

    private void signIn(NewLoginAck ack, Store.Record record) {
        long yyuid = record.getLong("yyuid");
        ack.resCode = NewLoginAck.SUCCESS;
        ack.yyuid = yyuid;
        ack.loginData = new NewLoginAck.LoginDataAck();
        ack.loginData.yyid = yyuid;
        ack.loginData.udbuid = yyuid;
        ack.loginData.passport = record.getString("name");
        ack.loginData.accessToken = randomHex(16);
        ack.loginData.cookie = randomHex(16);
        tokens.put(ack.loginData.accessToken, yyuid);
    }

    /**
     * True when the id is of a captcha handed out here and the code is its code; either way the
     * captcha is used up.
     */
    private boolean passCaptcha(String picId, String picCode) {
        String code = picId == null ? null : captchas.remove(picId);
        return code != null && code.equalsIgnoreCase(picCode);
    }

    private void putCaptcha(NewLoginAck ack) {
        ack.picId = newCaptcha();
        ack.picData = captchaImage(captchas.get(ack.picId));
    }

    private String newCaptcha() {
        String id = randomHex(8);
        captchas.put(id, String.valueOf(1000 + random.nextInt(9000)));
        return id;
    }

    /**
     * The code drawn dark on light, as PNG bytes.
     */
    private static byte[] captchaImage(String code) {
        Bitmap bitmap = Bitmap.createBitmap(120, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0xee, 0xee, 0xee));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x33, 0x33, 0x33));
        paint.setTextSize(32);
        canvas.drawText(code, 16, 36, paint);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return CommonUtils.bytes2HexString(data).toLowerCase();
    }

    private static void answer(final OnResultListener listener, final IUdbResult result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }
}
