package com.duowan.game5253;

/**
 * These constants identify integer resources. They are not the integer values themselves, so
 * viewfinder_border_length = 0x7f080000 is not a length. All share the upper half 0x7f08, which
 * differs from the 0x7f0c used for ids.
 */
public final class R$integer {
    public static final int viewfinder_border_length=0x7f080000;
    public static final int viewfinder_border_width=0x7f080001;
    public static final int default_circle_indicator_orientation=0x7f080002;
    public static final int default_title_indicator_footer_indicator_style=0x7f080003;
    public static final int default_title_indicator_line_position=0x7f080004;
    public static final int default_underline_indicator_fade_delay=0x7f080005;
    public static final int default_underline_indicator_fade_length=0x7f080006;
}
