package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.StringsUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LoginAck2$LoginDataAck {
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
		// Every Java platform must support ISO-8859-1, so the catch and its empty result are not
		// expected to be reached.
		try {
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
