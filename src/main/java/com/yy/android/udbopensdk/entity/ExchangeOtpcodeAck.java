/*
 * Holds the reply of an OTP-code exchange in public fields that a caller fills, and logs the
 * jump-token list only by its size.
 */
package com.yy.android.udbopensdk.entity;

import com.yy.android.udbopensdk.callback.IUdbResult;

import java.util.List;

public class ExchangeOtpcodeAck implements IUdbResult {
    public String context;
    public String accessToken;
    public List jump_tokens;
    public Integer result;

    @Override
    public String toString() {
        // jump_tokens prints as its element count, so a three-element list shows "3"; a null list
        // shows as empty text rather than "null".
        return String.format("context = %s , accessToken = %s , jump_tokens = %s, result = %s",
                context,
                accessToken,
                (jump_tokens == null) ? "" : jump_tokens.size(),
                result);
    }
}
