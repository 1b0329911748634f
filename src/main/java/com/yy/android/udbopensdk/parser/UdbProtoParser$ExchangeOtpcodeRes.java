package com.yy.android.udbopensdk.parser;

import java.util.List;

/**
 * 兑换AndroidOTP验证码结果
 */
public class UdbProtoParser$ExchangeOtpcodeRes extends UdbProtoParser$UdbProto {
	/**
	 * Boxed type, so it stays null until the parser sets it.
	 */
	public Integer result;
	public byte[] accessToken;
	public byte[] context;
	public List _jump_tokens;
}
