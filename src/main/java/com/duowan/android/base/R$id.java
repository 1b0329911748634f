package com.duowan.android.base;

/**
 * View ids from the base layouts. These values are generated, not hand-edited.
 */
public final class R$id {
    public static final int base_dialog_progress_loading=0x7f0c0042;
    public static final int base_empty_text_view=0x7f0c0043;
    public static final int loading=0x7f0c0044;
    public static final int base_swipe_refresh_layout=0x7f0c0045;
    public static final int base_state_layout=0x7f0c0046;
    public static final int base_loading_ic=0x7f0c0047;
    public static final int base_loading_tv=0x7f0c0048;
}
