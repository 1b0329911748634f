/*
 * Confirmation dialog with a check box, for subclasses that implement onConfirm; both buttons
 * dismiss it, and confirm also reports the check state first.
 */
package com.duowan.game5253.download.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.duowan.game5253.R;

public abstract class ConfirmCheckBoxDialog extends AlertDialog {
    
    protected ConfirmCheckBoxDialog(Context context) {
        super(context);
    }
    
    /**
     * Null until onCreate runs; the confirm listener reads it on click.
     */
    CheckBox checkBox;
    
    public abstract void onConfirm(View view, boolean checkState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold check_box, confirm and cancel views, or the lookups below return
        // null.
        setContentView(R.layout.confirm_checkbox_dialog);
        this.checkBox = (CheckBox)findViewById(R.id.check_box);
        this.findViewById(R.id.confirm).setOnClickListener(new CheckBoxDialogConfirmListener(this));
        this.findViewById(R.id.cancel).setOnClickListener(new CheckBoxDialogCancelListener(this));
    }

}
