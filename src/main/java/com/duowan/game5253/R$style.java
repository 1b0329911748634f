package com.duowan.game5253;

/**
 * The same ID scheme applies, with type byte 0x0d. AlertDialog is 0x7f0d0000: package 0x7f, type
 * 0x0d, entry 0. These are compile-time constants copied into their users, so renumbering means
 * rebuilding those classes too.
 */
public final class R$style {
    public static final int AlertDialog = 0x7f0d0000;
    public static final int AppBaseTheme = 0x7f0d0001;
    public static final int AppDialog = 0x7f0d0002;
    public static final int AppTheme = 0x7f0d0003;
    public static final int AppTitleBg = 0x7f0d0004;
    public static final int BaseDialog = 0x7f0d0005;
    public static final int Social_Transparent = 0x7f0d0006;
    public static final int TextAppearance_TabPageIndicator = 0x7f0d0007;
    public static final int Theme_PageIndicatorDefaults = 0x7f0d0008;
    public static final int Theme_Translucent = 0x7f0d0009;
    public static final int Widget = 0x7f0d000a;
    public static final int Widget_IconPageIndicator = 0x7f0d000b;
    public static final int Widget_TabPageIndicator = 0x7f0d000c;
    /**
     * Here, unlike the string IDs, numbering follows name order with upper-case names first. This
     * field, entry 0x0d, is the first lower-case name.
     */
    public static final int game_btn_1_style = 0x7f0d000d;
    public static final int game_btn_color_1_style = 0x7f0d000e;
    public static final int game_btn_color_2_style = 0x7f0d000f;
    public static final int game_btn_gray_style = 0x7f0d0010;
    public static final int game_btn_primary_style = 0x7f0d0011;
    public static final int game_btn_secondary_style = 0x7f0d0012;
    public static final int game_dialog_btn_style = 0x7f0d0013;
    public static final int game_main_bottom_bar_radio_style = 0x7f0d0014;
    public static final int game_menu_divider_style = 0x7f0d0015;
    public static final int game_menu_icon_style = 0x7f0d0016;
    public static final int game_menu_item_style = 0x7f0d0017;
    public static final int game_menu_text_style = 0x7f0d0018;
    public static final int game_menu_unread_style = 0x7f0d0019;
    public static final int game_menu_vertical_divider_style = 0x7f0d001a;
    public static final int game_rating_bar_style = 0x7f0d001b;
    public static final int game_reg_checkbox = 0x7f0d001c;
    public static final int game_reg_edittext = 0x7f0d001d;
    public static final int game_setting_tv_style = 0x7f0d001e;
    public static final int game_split = 0x7f0d001f;
    public static final int game_title_btn_left_style = 0x7f0d0020;
    public static final int game_title_btn_style = 0x7f0d0021;
    public static final int game_title_name_style = 0x7f0d0022;
    public static final int game_top_tab_bar_radio_group_style = 0x7f0d0023;
    public static final int game_top_tab_bar_radio_style = 0x7f0d0024;
    public static final int social_divider_style = 0x7f0d0025;
    /**
     * Entry 0x26 is the last, so the 39 fields fill 0x00 to 0x26 with no gaps.
     */
    public static final int social_style = 0x7f0d0026;
}
