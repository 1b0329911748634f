/*
 * Holds two mutable ints, first and second, with no behavior beyond storing them.
 */
package com.duowan.game5253.result;

import com.duowan.android.base.model.BaseModel;

public class IntPair extends BaseModel {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
