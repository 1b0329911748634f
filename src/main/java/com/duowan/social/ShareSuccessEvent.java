/*
 * EventBus message SocialActivity forwards as a success. SocialActivity never reads message.
 */
package com.duowan.social;

public class ShareSuccessEvent {

	public String message;

}
