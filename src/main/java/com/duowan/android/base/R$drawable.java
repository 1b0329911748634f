package com.duowan.android.base;

/**
 * Drawable resource ids for the base UI. These values are generated, not hand-edited.
 */
public final class R$drawable {
    public static final int base_dialog_ffffff_bg=0x7f020002;
    public static final int base_dialog_progress_bg=0x7f020003;
    public static final int base_ic_accept=0x7f020004;
    public static final int base_ic_empty=0x7f020005;
    public static final int base_ic_error=0x7f020006;
    public static final int base_ic_loading=0x7f020007;
}
