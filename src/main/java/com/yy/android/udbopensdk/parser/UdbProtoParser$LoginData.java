package com.yy.android.udbopensdk.parser;

/**
 * The login data of the old login reply (UdbLoginRes._login_data); no present code reads its
 * fields.
 */
public class UdbProtoParser$LoginData {
}
