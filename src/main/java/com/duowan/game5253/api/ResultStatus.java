/*
 * An immutable pair of the result code and message read from a reply packet.
 */
package com.duowan.game5253.api;

public class ResultStatus {
    public final int code;
    public final String message;

    public ResultStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
