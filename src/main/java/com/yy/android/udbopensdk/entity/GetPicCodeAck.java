/*
 * Captcha reply holder; both fields are null until assigned.
 */
package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

/**
 * A new captcha: its id, to send back with the answer, and its image (PNG bytes).
 */
public class GetPicCodeAck implements IUdbResult {
    public String strInternalId;
    public byte[] imgByte;
}
