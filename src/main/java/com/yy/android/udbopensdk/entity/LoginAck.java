/*
 * Carries a login reply: a numeric result code with its reason text, follow-up context, login and
 * captcha data, and a shared table that turns a code into a readable message. The static block
 * fills the table once, and each constructor fills it again; put replaces an existing key, so
 * refilling leaves the same 18 entries. The static lookup takes any code and works before an
 * instance exists, while the instance lookup reads this object's resCode. toString gathers the
 * fields into one line for logging.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.List;

public class LoginAck implements IUdbResult {
    /**
     * 成功
     */
    public static final int SUC = 0;

    /**
     * 需要进一步验证
     */
    public static final int NEED_VERIFY = 1;

    /**
     * 需要进行动态验证
     */
    public static final int NEED_DYNAMIC_VERIFY = 2;

    /**
     * 账号或者密码错误
     */
    public static final int ACCOUNT_OR_PWD_ERROR = 3;

    /**
     * 票据验证失败
     */
    public static final int TOKEN_ERROR = 4;

    /**
     * 账号被锁定
     */
    public static final int ACCOUNT_LOCK = 5;

    /**
     * 账号被临时冻结
     */
    public static final int ACCOUNT_FREEING = 6;

    /**
     * 非法操作拒绝处理
     */
    public static final int ILLEGAL_OPERA = 7;

    /**
     * 手机令牌错误
     */
    public static final int PHONE_TOKEN_ERROR = 8;

    /**
     * 硬件令牌错误
     */
    public static final int HARDWARE_TOKEN_ERROR = 9;

    /**
     * 图片验证码错误
     */
    public static final int IMAGE_VERIFICATION_CODE_ERROR = 10;

    /**
     * 密保问题验证错误
     */
    public static final int PASSWORD_VERIFICATION_ERROR = 11;

    /**
     * 系统短信验证码错误
     */
    public static final int MESSAGE_AUTH_ERROR = 12;

    /**
     * Codes 13, 14 and 21 have texts in the table even without doc comments; codes 15 to 20 have
     * none, so they resolve to the unknown-result text.
     */
    public static final int YID_LOGIN_REJECT = 13;

    public static final int USER_NO_LOGIN_AUTH = 14;

    public static final int USER_NO_WEB_LOGIN_AUTH = 21;

    /**
     * 系统错误
     */
    public static final int SERVER_SYSTEM_ERROR = 99;

    // 参数错误
    public static final int PARAMS_ERROR = 100;

    /**
     * Shared by all instances, filled when the class loads and again by each constructor.
     */
    private static SparseArray resCodeInfos = new SparseArray();

    static {
        // Runs when the class loads, so getResCodeInfo(int) finds its texts even when no LoginAck
        // has been built.
        initResCodeInfo();
    }

    public String context;

    /**
     * 返回结果 , see constant
     */
    public int resCode;

    /**
     * 返回的解释文字
     */
    public String reason;

    public int dynamicStra;

    public LoginDataAck loginData;

    public PicCodeLoadAck nextNeedPicCode;

    public String nextNeedContext;

    public List jumpTokens;

    public String extension;

    /**
     * resCode is not set here and keeps Java's int default of 0, which equals SUC, so a fresh
     * object reads as a success until a caller fills it.
     */
    public LoginAck() {
        initResCodeInfo();
    }

    /**
     * TextUtils.isEmpty is true for null as well as "", so a code with no entry, such as 15,
     * returns "未知结果返回" rather than null.
     */
    public static String getResCodeInfo(int resCode) {
        String resCodeInfo = (String) resCodeInfos.get(resCode);
        return TextUtils.isEmpty(resCodeInfo) ? "未知结果返回" : resCodeInfo;
    }

    private static void initResCodeInfo() {
        resCodeInfos.put(SUC, "成功");
        resCodeInfos.put(NEED_VERIFY, "需要进一步验证，（下发类图片验证码）");
        resCodeInfos.put(NEED_DYNAMIC_VERIFY, "需要进行动态验证");
        resCodeInfos.put(ACCOUNT_OR_PWD_ERROR, "账号或者密码错误");
        resCodeInfos.put(TOKEN_ERROR, "票据验证失败");
        resCodeInfos.put(ACCOUNT_LOCK, "账号被锁定");
        resCodeInfos.put(ACCOUNT_FREEING, "账号被临时冻结");
        resCodeInfos.put(ILLEGAL_OPERA, "非法操作拒绝处理");
        resCodeInfos.put(PHONE_TOKEN_ERROR, "手机令牌错误");
        resCodeInfos.put(HARDWARE_TOKEN_ERROR, "硬件令牌错误");
        resCodeInfos.put(IMAGE_VERIFICATION_CODE_ERROR, "图片验证码错误");
        resCodeInfos.put(PASSWORD_VERIFICATION_ERROR, "密保问题验证错误");
        resCodeInfos.put(MESSAGE_AUTH_ERROR, "系统短信验证码错误");
        resCodeInfos.put(YID_LOGIN_REJECT, "无YY号登录权限");
        resCodeInfos.put(USER_NO_LOGIN_AUTH, "无登录权限");
        resCodeInfos.put(USER_NO_WEB_LOGIN_AUTH, "web封禁");
        resCodeInfos.put(PARAMS_ERROR, "参数错误");
        resCodeInfos.put(SERVER_SYSTEM_ERROR, "系统暂时错误，需重试");
    }

    /**
     * Same lookup as the static form, keyed by this object's resCode; an object left at 0 yields
     * "成功".
     */
    public String getResCodeInfo() {
        String resCodeInfo = (String) resCodeInfos.get(resCode);
        return TextUtils.isEmpty(resCodeInfo) ? "未知结果返回" : resCodeInfo;
    }

    /**
     * 返回LoginAck类的详细字符串信息
     * 
     * @return 字符串信息
     */
    @Override
    public String toString() {
        // loginData and nextNeedPicCode are always written as empty text
        String loginDataStr = "";
        if (loginData != null) {
            loginDataStr = "";
        }
        String nextNeedPicCodeStr = "";
        if (nextNeedPicCode != null) {
            nextNeedPicCodeStr = "";
        }
        String nextNeedPicCodeStr1 = "";
        if (nextNeedPicCode != null) {
            nextNeedPicCodeStr1 = "";
        }
        // Uses the list's own toString; a null list gives empty text, not "null".
        String jumpTokensStr = "";
        if (jumpTokens != null) {
            jumpTokensStr = jumpTokens.toString();
        }

        // resCode and dynamicStra are boxed for %s and print as plain decimals, while String
        // fields left null, such as context, print as "null".
        return String
                .format(" context = %s ,resCode = %s, reason = %s , dynamicStra = %s, loginData = %s,nextNeedPicCode = %s, nextNeedPicCode = %s,jumpTokens = %s, extension = %s",
                        context, resCode, reason, dynamicStra, loginDataStr, nextNeedPicCodeStr,
                        nextNeedPicCodeStr1, jumpTokensStr, extension);
    }

    /**
     * The login data of LoginAck; no present code reads its fields.
     */
    public static class LoginDataAck {
    }

    /**
     * The captcha that LoginAck asks for next; no present code reads its fields.
     */
    public static class PicCodeLoadAck {
    }
}
