/*
 * Wraps one string in a BaseModel; the string is set in the constructor and read through getText,
 * with no setter.
 */
package com.duowan.game5253.video.holder;

import com.duowan.android.base.model.BaseModel;

public class StringHolder extends BaseModel {

    private String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
