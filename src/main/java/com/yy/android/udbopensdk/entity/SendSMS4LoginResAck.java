/*
 * Holds the reply to a request that sends a login SMS code, carrying only the result code and its
 * texts. The constructor writes 23 code texts into a static table shared by all instances, and
 * getResCodeInfo reads it with the instance's resCode, falling back to "未知结果" for unmapped codes
 * such as 19. Each field starts non-null, either as "null" text or as RETRY.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;
import android.util.SparseArray;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * Carries only the result code and texts, using the same code values as NewLoginAck.
 */
public class SendSMS4LoginResAck implements IUdbResult {
	public final static int SUCCESS = 0;
	public final static int NEED_PICCODE_VERIFY = 1;
	public final static int NEED_NEXT_VERIFY = 2;
	public final static int PWD_ERR = 3;
	public final static int TICKET_ERR = 4;
	public final static int LOCKED = 5;
	public final static int FROZEN = 6;
	public final static int REJECT = 7;
	public final static int MOB_TOKEN_ERR = 8;
	public final static int HW_TOKEN_ERR = 9;
	public final static int PICCODE_ERR = 10;
	public final static int SEC_QUESTION_ERR = 11;
	public final static int SMS_CODE_ERR = 12;
	public final static int YID_LOGIN_LIMIT = 13;
        public final static int NO_LOGIN_AUTH = 14;
	public final static int ACCTINFO_ERR = 15;
	public final static int OTP_ERR = 16;
        public final static int SMS_VERIFY_LIMIT = 17;
	public final static int SERVER_BANNED = 18;
	public final static int NO_WEB_LOGIN_AUTH = 21;
	public final static int USER_NOT_EXIST = 97;
	public final static int RETRY = 99;
	public final static int PARAM_ERR = 100;

        /**
         * No static block fills this table, so lookups only see texts once an instance has been
         * built; later constructors replace the same keys and leave the size at 23.
         */
        private static SparseArray resCodeInfos = new SparseArray();

        public String context = "null";
	/**
	 * Defaults to RETRY (99), so an unfilled reply reads "需重试" rather than success.
	 */
	public int resCode = RETRY;
	public String reason = "null";
	public String description = "null";
	public String extension = "null";

        public SendSMS4LoginResAck() {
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

	public String getResCodeInfo() {
		// this.resCodeInfos refers to the single static table, not a per-object copy, despite the
		// this prefix.
		String resCodeInfo = (String) this.resCodeInfos.get(resCode);
		return TextUtils.isEmpty(resCodeInfo) ? "未知结果" : resCodeInfo;
	}
	
}
