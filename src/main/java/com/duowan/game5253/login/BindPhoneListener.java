/*
 * Receives either the phone-binding page URL or an error message.
 */
package com.duowan.game5253.login;

public interface BindPhoneListener {
    void onBindUrl(String url);
    void onBindError(String msg);
}
