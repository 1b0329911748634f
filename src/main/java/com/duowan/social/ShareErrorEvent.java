/*
 * Event that carries the reason a share failed in its one public field.
 */
package com.duowan.social;

/**
 * Posted when a share failed; message tells why.
 */
public class ShareErrorEvent {

	public String message;

}
