package com.duowan.android.base;

public final class R {
    /**
     * Drawable resource ids for the base UI. These values are generated, not hand-edited.
     */
    public static final class drawable {
        public static final int base_dialog_ffffff_bg=0x7f020002;
        public static final int base_dialog_progress_bg=0x7f020003;
        public static final int base_ic_accept=0x7f020004;
        public static final int base_ic_empty=0x7f020005;
        public static final int base_ic_error=0x7f020006;
        public static final int base_ic_loading=0x7f020007;
    }
    /**
     * View ids from the base layouts. These values are generated, not hand-edited.
     */
    public static final class id {
        public static final int base_dialog_progress_loading=0x7f0c0042;
        public static final int base_empty_text_view=0x7f0c0043;
        public static final int loading=0x7f0c0044;
        public static final int base_swipe_refresh_layout=0x7f0c0045;
        public static final int base_state_layout=0x7f0c0046;
        public static final int base_loading_ic=0x7f0c0047;
        public static final int base_loading_tv=0x7f0c0048;
    }
    /**
     * Layout resource ids for the base UI. These values are generated, not hand-edited.
     */
    public static final class layout {
        public static final int base_dialog_progress=0x7f040001;
        public static final int base_empty_view=0x7f040002;
        public static final int base_layout_empty=0x7f040003;
        public static final int base_layout_loading=0x7f040004;
        public static final int base_layout_swipe_refresh=0x7f040005;
        public static final int base_layout_swipe_refresh_head=0x7f040006;
    }
    /**
     * String resource ids for base UI text. These values are generated, not hand-edited.
     */
    public static final class string {
        public static final int base_complate_text=0x7f070070;
        public static final int base_empty_text=0x7f070071;
        public static final int base_error_text=0x7f070072;
        public static final int base_loading_more=0x7f070073;
        public static final int base_loading_text=0x7f070074;
        public static final int base_no_more_text=0x7f070075;
    }
    /**
     * Dialog theme used by ProgressDialogHelper. The value is generated, not hand-edited.
     */
    public static final class style {
        public static final int BaseDialog=0x7f0d0005;
    }
}
