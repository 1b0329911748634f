/*
 * Static Weibo settings shared app-wide. All except redirectUrl start empty and stay that way
 * until the app assigns them.
 */
package com.duowan.social;

/**
 * Weibo settings, set by the app before a share: the app key, redirect address and scope of the
 * sign-in, the Umeng event id of a successful share (shareKey) and the account the post names.
 */
public class WeiboConfig {

	public static String appKey = "";
	public static String redirectUrl = "https://api.weibo.com/oauth2/default.html";
	public static String scope = "";
	public static String shareKey = "";
	public static String accountName = "";

}
