/*
 * Holds only the error enum; ExchangeKeyResult.err is set to its single value.
 */
package com.yy.android.udbopensdk.connect;

/**
 * What went wrong on a connection to the sign-in server. UNKNOWN: no error is known, so the
 * request goes on.
 */
public class ConnectReporter {
    public enum ConnectErr {
        UNKNOWN
    }
}
