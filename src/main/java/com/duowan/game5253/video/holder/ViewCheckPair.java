/*
 * Pairs a view with a CompoundButton as a BaseModel so the two can be passed around together. Both
 * references are set once in the constructor and read through getters.
 */
package com.duowan.game5253.video.holder;

import android.view.View;
import android.widget.CompoundButton;

import com.duowan.android.base.model.BaseModel;

public class ViewCheckPair extends BaseModel {

    private View view;
    /**
     * Accepts any CompoundButton, such as a CheckBox or a Switch.
     */
    private CompoundButton checkBox;

    public ViewCheckPair(View view, CompoundButton checkBox) {
        this.view = view;
        this.checkBox = checkBox;
    }

    public View getView() {
        return view;
    }

    public CompoundButton getCheckBox() {
        return checkBox;
    }
}
