/*
 * Static fields, so there is one global WeChat setting. All start as empty text until the app
 * assigns them before sharing.
 */
package com.duowan.social;

/**
 * WeChat settings, set by the app before a share: the app id and secret, and the Umeng event ids
 * of a successful share to a chat (sessionKey) and to moments (timelineKey).
 */
public class WxConfig {

	public static String appId = "";
	public static String appSecret = "";
	public static String sessionKey = "";
	public static String timelineKey = "";

}
