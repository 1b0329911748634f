package com.yy.android.udbopensdk.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fields start as the text "null", empty text or empty containers, never as null references.
 */
public class SMS2LoginResAck$LoginDataAck{
	public long yyid = 0;
	public long udbuid = 0;
	public String passport = "null";
	public String accessToken = "";
	public String accountInfo = "null";
	public List jumpTokens = new ArrayList(0);
	public byte[] ticket = new byte[0];
	public byte[] yyCookie = new byte[0];
	public String cookie = "null";

	@Override
	public String toString() {
		// Unlike the LoginAck2 form, accessToken prints as plain text, not hex.
		return "LoginDataAck [yyid=" + yyid + ", udbuid=" + udbuid
				+ ", passport=" + passport + ", accessToken=" + accessToken
				+ ", accountInfo=" + accountInfo + ", jumpTokens="
				+ jumpTokens + ", ticket=" + Arrays.toString(ticket)
				+ ", yyCookie=" + Arrays.toString(yyCookie) + ", cookie="
				+ cookie + "]";
	}
	
}
