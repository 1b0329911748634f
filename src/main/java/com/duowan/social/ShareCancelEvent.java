/*
 * EventBus message that SocialActivity forwards as a cancel to its target.
 */
package com.duowan.social;

public class ShareCancelEvent {

}
