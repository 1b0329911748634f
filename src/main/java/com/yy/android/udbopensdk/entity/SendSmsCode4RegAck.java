/*
 * Carries the result of the fourth SMS confirmation step, a numeric resCode plus text fields;
 * getResCodeInfo maps resCode to a Chinese message through a map that the constructor fills with
 * three known codes.
 */
package com.yy.android.udbopensdk.entity;

import android.text.TextUtils;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.HashMap;
import java.util.Map;

/**
 * 发送短信确认 第4次确认，短信可达，确认用户可注册（用于多个分区共享帐号情形）
 */
public class SendSmsCode4RegAck implements IUdbResult {

	/**
	 * 返回交易流水号
	 */
	public String strSeq;

	/**
	 *该用户已经注册，需要修改渠道表
	 */
	public static final int RE_REGISTER = 14;

	/**
	 * 下发短信验证码失败
	 */
	public static final int SMSCODE_FAIL = 7;

	/**
	 * 成功
	 */
	public static final int SUCCESS = 0;

    public String getResCodeInfo() {
	    // A code missing from the map gives null, which falls through to the unknown-result text.
	    String strAnswer = (String) resCodeInfos.get(resCode);
		
		if(TextUtils.isEmpty(strAnswer)){
			strAnswer = "未知结果";
		}
		
		return strAnswer;
	}	
		
	/**
	 * Field initializers run before the constructor body, so this map already exists when the
	 * constructor fills it.
	 */
	private Map resCodeInfos = new HashMap();
    
    public SendSmsCode4RegAck() {
    	resCodeInfos.put(SUCCESS, "成功");
    	resCodeInfos.put(SMSCODE_FAIL, "下发短信验证码失败");
    	resCodeInfos.put(RE_REGISTER, "账户已经被注册");

    	// These fields start as the four-letter text "null", not a null reference.
    	strSeq = "null";
    	reason = "null";
    	resCode = SUCCESS;
    	strCallBack = "null";
	}    
    
	public String reason;

	public int resCode;
	
	/**
	 * 回调用数据
	 */
	public String strCallBack;
}
