/*
 * Reply to an SMS code request: resCode plus text fields, with a per-instance HashMap that turns
 * the code into Chinese text. The constructor fills the map, sets every text field to "null" and
 * sets resCode to RETRY, even though the fields are declared below it.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 二次确认，短信可到达的确认
 */
public class NewSendSmsCodeAck implements IUdbResult {
	/**
	 * 成功
	 */
	public static final int SUCCESS = 0x00;

	/**
	 * 账号或密码错误
	 */
	public static final int PWD_ERR = 0x01;

	/**
	 * 票据验证失败
	 */
	public static final int TICKET_ERR = 0x02;

	/**
	 * Acctinfo验证失败
	 */
	public static final int ACCINFO_ERR = 0x03;

	/**
	 * otp验证失败
	 */
	public static final int OTP_ERR = 0x04;

	/**
	 * 未绑定手机
	 */
	public static final int BIND_NO_MOBILE = 0x05;

	/**
	 * 拒绝操作
	 */
	public static final int REJECT = 0x06;

	/**
	 * 下发短信验证码失败
	 */
	public static final int SMSCODE_FAIL = 0x07;
	
	/**
	 * 下发短信验证码次数超出次数限制
	 */
	public static final int SMSCODE_LIMIT = 0x08;	

	/**
	 * 參數錯誤
	 */
	public static final int PARAM_ERR = 100;

	/**
	 * 客戶端重試
	 */
	public static final int RETRY = 99;

	/**
	 * 用戶不存在
	 */
	public static final int USER_NOT_EXIST = 97;
	
	/**
	 * Each instance builds its own twelve entries, unlike NewLoginAck's shared static table.
	 */
	public NewSendSmsCodeAck() {
		resCodeInfos.put(SUCCESS, "成功");
		resCodeInfos.put(PWD_ERR, "账号或密码错误");
		resCodeInfos.put(TICKET_ERR, "票据验证失败");
		resCodeInfos.put(ACCINFO_ERR, "Acctinfo验证失败");
		resCodeInfos.put(OTP_ERR, "otp验证失败");
		resCodeInfos.put(BIND_NO_MOBILE, "未绑定手机");
		// REJECT reads 非法操作拒绝处理 here, not the 拒绝操作 of its constant's note.
		resCodeInfos.put(REJECT, "非法操作拒绝处理");
		resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");	
		resCodeInfos.put(SMSCODE_LIMIT, "下发短信验证码次数超出次数限制");
		resCodeInfos.put(USER_NOT_EXIST, "用户不存在");
		resCodeInfos.put(RETRY, "客户端需重试");
		resCodeInfos.put(PARAM_ERR, "参数错误");
		
    	// These are the literal string "null", so callers never see a null reference from these
    	// fields.
    	context = "null";
    	// The default is RETRY (99), so an ack that is never filled in reads as "客户端需重试" rather
    	// than success.
    	resCode = RETRY;
    	// reason, description and extension get the same "null" text as context.
    	reason = "null";
    	description = "null";	
    	extension = "null";
	}

	/**
	 * Field initializers run before the constructor body, so this map is ready for the puts above.
	 */
	private Map resCodeInfos = new HashMap();
	
	/**
	 * A resCode with no entry in the map, such as 9, returns "未知结果".
	 */
	public String getResCodeInfo(){
		// resCode is boxed to an Integer key, which matches the boxed keys of the puts. For
		// example, 0x05 gives 未绑定手机.
		String strAnswer = (String) resCodeInfos.get(resCode);
		
		// Also covers a missing key, which get returns as null.
		if(TextUtils.isEmpty(strAnswer)){
			strAnswer = "未知结果";
		}
		
		return strAnswer;
	}
	
	/**
	 * 服务端回调用字符串
	 */
	public String context;

	/**
	 * 返回码
	 */
	public int resCode;

	/**
	 * 返回原因
	 */
	public String reason;

	/**
	 * 返回码描述
	 */
	public String description;
	
	/**
	 * topSDK需扩展的平台数据
	 */
	public String extension;
}
