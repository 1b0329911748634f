/*
 * Holds the server's answer to a request to send an SMS verification code: resCode, reason, and
 * the context and extension strings. The constructor fills a map from each code constant to
 * Chinese text. getResCodeInfo looks resCode up in that map, and toString prints all four fields.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 下发短信验证码
 */
public class SendSmsCodeAck implements IUdbResult {

	/**
	 * 成功
	 */
	public static final int SUC = 0;
	
	/**
	 * 下发短信验证失败
	 */
	public static final int SEND_MESSAGE_AUTH_FAIL = 1;
	
	/**
	 * 账号或密码错误
	 */
	public static final int ACCOUNT_PWD_ERROR = 2;
	
	/**
	 * 票据验证失败
	 */
	public static final int TOKEN_AUTH_FAIL = 3;
	
	/**
	 * 非法操作拒绝处理
	 */
	public static final int ILLEGAL_OPERA = 4;

	/**
	 * 参数错误
	 */
	public static final int PARAMS_ERROR = 100;

	/**
	 * 系统内部失败，需重试
	 */
	public static final int SYSTEM_ERROR = 99;	
	
	public SendSmsCodeAck() {
		resCodeInfos.put(SUC, "成功");
		resCodeInfos.put(SEND_MESSAGE_AUTH_FAIL, "下发短信验证失败");
		resCodeInfos.put(ACCOUNT_PWD_ERROR, "账号或密码错误");
		resCodeInfos.put(TOKEN_AUTH_FAIL, "票据验证失败");
		resCodeInfos.put(ILLEGAL_OPERA, "非法操作拒绝处理");
		resCodeInfos.put(SYSTEM_ERROR, "系统暂时错误，需重试");
		resCodeInfos.put(PARAMS_ERROR, "参数错误");

	}
	
	private Map resCodeInfos = new HashMap();
	
	/**
	 * Lookup keys are boxed Integers, matching the boxed keys the constructor puts; an unmapped
	 * code such as 5 returns the fallback text.
	 */
	public String getResCodeInfo(){
		String strAnswer = (String) resCodeInfos.get(resCode);
		
		if(TextUtils.isEmpty(strAnswer)){
			strAnswer = "未知结果返回";
		}
		
		return strAnswer;
	}

	/**
	 * 服务端回调用字符串
	 */
	public String context;

	/**
	 * topSDK需扩展的平台数据
	 */
	public String extension;	
	
	/**
	 * 错误原因字符串
	 */
	public String reason;

	/**
	 * 结果码
	 */
	public int resCode;
	
	/**
	 * String fields never assigned print as null, and an unset resCode prints 0, the SUC value.
	 */
	@Override
	public String toString() {
		return String.format(
				"context = %s,extension = %s,reason= %s,resCode = %s", context,
				extension, reason, resCode);
	}
}
