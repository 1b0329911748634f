/*
 * Holder of the ticket bytes. The array is stored and returned as given, with no copy either way.
 */
package com.yy.android.udbopensdk.entity;

/**
 * A one-time ticket that proves a signed-in uid to another service (the game server).
 */
public class JumpCode {
    private final byte[] otps;

    public JumpCode(byte[] otps) {
        this.otps = otps;
    }

    public byte[] getOtps() {
        return otps;
    }
}
