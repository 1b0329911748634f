package com.duowan.android.base;

/**
 * Dialog theme used by ProgressDialogHelper. The value is generated, not hand-edited.
 */
public final class R$style {
    public static final int BaseDialog=0x7f0d0005;
}
