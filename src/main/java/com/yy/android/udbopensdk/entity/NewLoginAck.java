/*
 * Holds a decoded new-login reply and turns its numeric code into Chinese text. The code-to-text
 * table is one static SparseArray that the constructor fills, so any instance can read it and all
 * instances share it. toString prints every field and nests LoginDataAck's own toString, which
 * shows accessToken through its bytes.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.StringsUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reply of the new login protocol. Its fields start as the literal text "null", empty arrays or empty lists, so only
 * loginData starts as a null reference.
 */
public class NewLoginAck implements IUdbResult {
	/**
	 * Values of resCode. getResCodeInfo turns each into text through the table below.
	 */
	public final static int SUCCESS = 0;
	public final static int NEED_PICCODE_VERIFY = 1; //需要图片验证码验证，下发图片数据
	public final static int NEED_NEXT_VERIFY = 2; // 需要动态验证
	public final static int PWD_ERR = 3; // 账户或密码错误
	public final static int TICKET_ERR = 4; // 票据验证失败
	public final static int LOCKED = 5; // 账号被锁定
	public final static int FROZEN = 6; // 账号被冻结
	public final static int REJECT = 7; // 非法操作拒绝处理
	public final static int MOB_TOKEN_ERR = 8; //手机令牌错误
	public final static int HW_TOKEN_ERR = 9; //硬件令牌错误
	public final static int PICCODE_ERR = 10; // 图片验证码错误
	public final static int SEC_QUESTION_ERR = 11; // 密保问题验证错误
	public final static int SMS_CODE_ERR = 12; //短信验证码错误
	public final static int YID_LOGIN_LIMIT = 13; // 未开通yy号登录权限
        /**
         * Has no inline note; getResCodeInfo maps it to 无web登录权限.
         */
        public final static int NO_LOGIN_AUTH = 14;
	public final static int ACCTINFO_ERR = 15; // acctinfo错误
	public final static int OTP_ERR = 16; // otp验证失败
        /**
         * getResCodeInfo maps it to 短信验证码验证次数限制.
         */
        public final static int SMS_VERIFY_LIMIT = 17;
	public final static int SERVER_BANNED = 18; // （运营封禁）
	public final static int NO_WEB_LOGIN_AUTH = 21; // WEB封禁
	public final static int USER_NOT_EXIST = 97; // 用户不存在
	public final static int RETRY = 99; // 需重试
	public final static int PARAM_ERR = 100; // 参数错误

        /**
         * Static and refilled by every constructor. Repeated puts overwrite the same keys.
         */
        private static SparseArray resCodeInfos = new SparseArray();

        public String context = "null";
	/**
	 * Defaults to RETRY, so a reply whose code is never set reads as 需重试.
	 */
	public int resCode = RETRY;
	/**
	 * reason and description are text here, while NewUdbLoginRes holds them as bytes.
	 */
	public String reason = "null";
	public String description = "null";
	public long yyuid = 0;
	/**
	 * Raw List with capacity 0: empty, not null, until replaced.
	 */
	public List dynamicTokenReqs = new ArrayList(0);
	public String picId = "null";
	public byte[] picData = new byte[0];
	/**
	 * toString is the only code here that guards this null.
	 */
	public LoginDataAck loginData = null;
	public String callbackData = "null";
	public String extension = "null";

	public NewLoginAck() {
            // After any construction the table holds 23 entries: codes 0 to 18, then 21, 97, 99
            // and 100.
            resCodeInfos.put(SUCCESS, "成功");
	        resCodeInfos.put(NEED_PICCODE_VERIFY, "需要图片验证码验证");
	        resCodeInfos.put(NEED_NEXT_VERIFY, "需要动态验证");
	        resCodeInfos.put(PWD_ERR, "账号或者密码错误");
                resCodeInfos.put(TICKET_ERR, "票据验证失败");
	        resCodeInfos.put(LOCKED, "账号被锁定");
	        resCodeInfos.put(FROZEN, "账号被临时冻结");
	        resCodeInfos.put(REJECT, "非法操作拒绝处理");
	        resCodeInfos.put(MOB_TOKEN_ERR, "手机令牌错误");
                resCodeInfos.put(HW_TOKEN_ERR, "硬件令牌错误");
	        resCodeInfos.put(PICCODE_ERR, "图片验证码错误");
	        resCodeInfos.put(SEC_QUESTION_ERR, "密保问题验证错误");
	        resCodeInfos.put(SMS_CODE_ERR, "短信验证码错误");
                resCodeInfos.put(YID_LOGIN_LIMIT, "未开通yy号登录权限");
	        resCodeInfos.put(NO_LOGIN_AUTH, "无web登录权限");
	        resCodeInfos.put(ACCTINFO_ERR, "acctinfo错误");
                resCodeInfos.put(OTP_ERR, "otp验证失败");
	        resCodeInfos.put(SMS_VERIFY_LIMIT, "短信验证码验证次数限制");
	        resCodeInfos.put(SERVER_BANNED, "运营封禁");
		resCodeInfos.put(NO_WEB_LOGIN_AUTH, "web封禁");
		resCodeInfos.put(USER_NOT_EXIST, "用户不存在");
		resCodeInfos.put(RETRY, "需重试");
		resCodeInfos.put(PARAM_ERR, "参数错误");
	}

	/**
	 * Codes 19 and 20, and any value outside the constants, fall back to 未知结果.
	 */
	public String getResCodeInfo() {
            // SparseArray.get returns null for a missing key, and the raw array needs the cast.
            // For example, resCode 6 gives 账号被临时冻结.
            String resCodeInfo = (String) resCodeInfos.get(resCode);
	    // TextUtils.isEmpty treats null as empty, so a missing key needs no separate check.
	    return TextUtils.isEmpty(resCodeInfo) ? "未知结果" : resCodeInfo;
	}

	@Override
	public String toString() {
		// picData prints every byte through Arrays.toString, so a large picData makes a long
		// string. A null loginData prints as empty text.
		return "NewLoginAck [context=" + context + ", resCode=" + resCode
				+ ", reason=" + reason + ", description=" + description
				+ ", yyuid=" + yyuid + ", dynamicTokenReqs="
				+ dynamicTokenReqs + ", picId=" + picId + ", picData="
				+ Arrays.toString(picData) + ", loginData="
				+ (loginData == null ? "" : loginData.toString())
				+ ", callbackData=" + callbackData + ", extension=" + extension
				+ "]";
	}

	/**
	 * Login data of the reply. It uses the same "null" text defaults as the outer class, except
	 * accessToken, which starts as empty text.
	 */
	public static class LoginDataAck {
		public long yyid = 0;
		public long udbuid = 0;
		public String passport = "null";
		public String accessToken = "";
		public String accountInfo = "null";
		/**
		 * Raw list, empty rather than null until replaced.
		 */
		public List jumpTokens = new ArrayList(0);
		public byte[] ticket = new byte[0];
		public byte[] yyCookie = new byte[0];
		public String cookie = "null";

		@Override
		public String toString() {
			// Every Java platform must support ISO-8859-1, so the catch and its empty result are not
			// expected to be reached.
			try {
				// ISO-8859-1 maps each char 0 to 255 to one byte before
				// CommonUtils.bytes2HexString. ticket and yyCookie print every byte.
				return "LoginDataAck [yyid=" + yyid + ", udbuid=" + udbuid
						+ ", passport=" + passport + ", accessToken="
						+ (StringsUtils.isEmpty(this.accessToken) ? "" : CommonUtils.bytes2HexString(this.accessToken.getBytes("iso8859-1"))) + ", accountInfo=" + accountInfo
						+ ", jumpTokens=" + jumpTokens + ", ticket="
						+ Arrays.toString(ticket) + ", yyCookie="
						+ Arrays.toString(yyCookie) + ", cookie=" + cookie + "]";
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			return "";
		}
	}
}
