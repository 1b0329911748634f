package com.yy.android.udbopensdk.entity;

/**
 * The login data of LoginAck; no present code reads its fields.
 */
public class LoginAck$LoginDataAck {
}
