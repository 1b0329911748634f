package com.duowan.social;

public class QqConfig {

	public static String appId = "";
	public static String appKey = "";
	public static String openId = "";
	public static String accessToken = "";

}
