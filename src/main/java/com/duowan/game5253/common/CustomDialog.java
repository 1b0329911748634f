/*
 * Themed dialog whose content is a DialogView. The constructor fills the view with the title,
 * message, button texts and mode, and onCreate attaches it. Button presses go through
 * DialogListenerAdapter, which dismisses the dialog and then calls whatever callback is current,
 * so setCallback can replace or clear it after construction. The other setters pass their values
 * straight to the view.
 */
package com.duowan.game5253.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;

import com.duowan.game5253.R;
import com.duowan.game5253.widget.DialogView;
import com.duowan.jce.GameDownloadBaseInfo;

public class CustomDialog extends Dialog {
    private DialogView view;
    DialogCallback callback;

    /**
     * callback is null here, so button presses only dismiss the dialog until setCallback is used.
     */
    public CustomDialog(Context context) {
        this(context, null);
    }

    /**
     * Uses the access-permission title, no message and mode 0, and passes the cancel string as
     * positiveText and the ok-access string as negativeText.
     */
    public CustomDialog(Context context, DialogCallback callback) {
        this(context,
                context.getResources().getString(R.string.com_access_permission),
                null,
                context.getResources().getString(R.string.com_cancel),
                context.getResources().getString(R.string.com_ok_access),
                0, callback);
    }

    /**
     * callback may be null.
     */
    public CustomDialog(Context context, String title, String message, String positiveText,
                        String negativeText, int mode, DialogCallback callback) {

        super(context, R.style.dialog_theme);
        this.callback = callback;
        view = new DialogView(context);

        view.setTitle(title);
        view.setMessage(message);
        view.setPositiveText(positiveText);
        view.setNegativeText(negativeText);
        view.setMode(mode);
        // The adapter reads this dialog's callback field at click time, not at construction.
        view.setCallback(new DialogListenerAdapter(this));
    }

    public void setMode(int mode) {
        view.setMode(mode);
    }

    public void setModeAndPanel(int mode, int panel) {
        view.setModeAndPanel(mode, panel);
    }

    public void setMessageSpanned(Spanned message) {
        view.setMessageSpanned(message);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setTitleText(String title){
        view.setTitle(title);
    }

    public void setGameInfo(String name,GameDownloadBaseInfo gameInfo){
        view.setGameInfo(name,gameInfo);
    }
    public void setMessage(String message){
        view.setMessage(message);
    }
    public void setPositiveText(String text){
        view.setPositiveText(text);
    }
    public void setNegativeText(String text){
        view.setNegativeText(text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view built in the constructor becomes the content only here, when the dialog is
        // first created.
        setContentView(view);
    }
}
