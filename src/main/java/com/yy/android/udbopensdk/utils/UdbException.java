/*
 * Carries only a message, and because it is unchecked, callers need no throws clause to pass it
 * on.
 */
package com.yy.android.udbopensdk.utils;

/**
 * A request that the SDK gives up on (such as a reply too large to buffer); unchecked, so it
 * passes through the socket code up to its run loop.
 */
public class UdbException extends RuntimeException {
    public UdbException(String message) {
        super(message);
    }
}
