package com.yy.android.udbopensdk.entity;

/**
 * The captcha that LoginAck asks for next; no present code reads its fields.
 */
public class LoginAck$PicCodeLoadAck {
}
