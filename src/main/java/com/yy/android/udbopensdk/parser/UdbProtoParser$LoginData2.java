package com.yy.android.udbopensdk.parser;

import java.util.List;

/**
 * 新UDB登录返回数据包
 */
public class UdbProtoParser$LoginData2 extends UdbProtoParser$UdbProto {
	/**
	 * YY号
	 */
	public long yyid;

	/**
	 * UDB UID
	 */
	public long udbuid;

	/**
	 * 輸入帳號
	 */
	public byte[] passport;

	/**
	 * IDP票據
	 */
	public byte[] ticket;

	/**
	 * 收藏夹cookie
	 */
	public byte[] yyCookie;

	/**
	 * 第三方ticket
	 */
	public byte[] accountInfo;

	public byte[] cookie;

	/**
	 * 第三方登录accesstoken
	 */
	public byte[] accessToken;

	/**
	 * 要跳转的目标地址
	 */
	public List jumpTokens;
	
	/**
	 * passport, accessToken, accountInfo and cookie are decoded with the platform default charset.
	 * ticket and yyCookie are shown only by their length. A null array prints as "null" or as
	 * length 0.
	 */
	@Override
	public String toString(){
		String strLoginInfo = String.format(
				" yyid = %d, udbuid = %d, passport = %s, accessToken = %s, accountInfo = %s, ticket.length = %d, yyCookie.length = %d, cookie = %s",
				yyid, udbuid,
				passport == null ? "null" : new String(passport),
				accessToken == null ? "null" : new String(accessToken),
				accountInfo == null ? "null" : new String(accountInfo),
				ticket == null ? 0 : ticket.length,
				yyCookie == null ? 0 : yyCookie.length,
				cookie == null ? "null" : new String(cookie));
		
		return strLoginInfo;
	}
}
