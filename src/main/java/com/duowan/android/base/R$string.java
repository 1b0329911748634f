package com.duowan.android.base;

/**
 * String resource ids for base UI text. These values are generated, not hand-edited.
 */
public final class R$string {
    public static final int base_complate_text=0x7f070070;
    public static final int base_empty_text=0x7f070071;
    public static final int base_error_text=0x7f070072;
    public static final int base_loading_more=0x7f070073;
    public static final int base_loading_text=0x7f070074;
    public static final int base_no_more_text=0x7f070075;
}
