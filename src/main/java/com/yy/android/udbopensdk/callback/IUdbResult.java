package com.yy.android.udbopensdk.callback;

/**
 * Marks a reply of the sign-in SDK (NewLoginAck, GetPicCodeAck, ...), as handed to
 * OnResultListener.onResult.
 */
public interface IUdbResult {
}
