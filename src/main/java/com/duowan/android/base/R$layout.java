package com.duowan.android.base;

/**
 * Layout resource ids for the base UI. These values are generated, not hand-edited.
 */
public final class R$layout {
    public static final int base_dialog_progress=0x7f040001;
    public static final int base_empty_view=0x7f040002;
    public static final int base_layout_empty=0x7f040003;
    public static final int base_layout_loading=0x7f040004;
    public static final int base_layout_swipe_refresh=0x7f040005;
    public static final int base_layout_swipe_refresh_head=0x7f040006;
}
