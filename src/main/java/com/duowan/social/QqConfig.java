/*
 * Mutable statics shared app-wide, so values assigned once hold for every later share.
 */
package com.duowan.social;

/**
 * QQ settings, set by the app before a share: the app id, and the Umeng event ids of a successful
 * share to QQ (qqKey) and to Qzone (qzoneKey).
 */
public class QqConfig {

	public static String appId = "";
	public static String appKey = "";
	public static String qqKey = "";
	public static String qzoneKey = "";

}
