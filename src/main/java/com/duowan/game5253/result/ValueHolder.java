/*
 * Wraps one final int value in an object.
 */
package com.duowan.game5253.result;

public class ValueHolder {
    public final int value;

    public ValueHolder(int value) {
        this.value = value;
    }
}
