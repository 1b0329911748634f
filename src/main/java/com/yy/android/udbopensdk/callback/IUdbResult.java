package com.yy.android.udbopensdk.callback;

/**
 * Marks a reply of the sign-in SDK (LoginAck2, GetPicCodeAck, ...), as handed to
 * OnResultListener.onResult.
 */
public interface IUdbResult {
}
