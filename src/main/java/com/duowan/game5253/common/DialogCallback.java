/*
 * Callback for CustomDialog's two buttons, called after the dialog is dismissed.
 */
package com.duowan.game5253.common;

/**
 * 自定义弹窗事件回调
 */
public interface DialogCallback {
    void onConfirm();

    void onCancel();
}
