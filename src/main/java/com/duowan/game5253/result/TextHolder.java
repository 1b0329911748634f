/*
 * Wraps one final string so it can travel as a single object.
 */
package com.duowan.game5253.result;

public class TextHolder {
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }
}
