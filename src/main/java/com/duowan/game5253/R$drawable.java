package com.duowan.game5253;

/**
 * Every constant here is a drawable resource ID in the 0xPPTTEEEE form: PP 0x7f is the application
 * package, TT 0x02 is the type shared by every entry in this class, and EEEE is the entry index.
 * Because each field is a static final int with a constant initializer, javac copies the value
 * into every class that reads it. Changing a value without recompiling those classes leaves them
 * with the old number. The numbers must match the resource table packaged with the app, or lookups
 * return the wrong drawable or fail with Resources.NotFoundException.
 */
public final class R$drawable {
    /**
     * Entry indices run from 0x0000 here to 0x010c, so 269 entries with no gaps and no duplicates.
     * Two names sharing one ID would make the two drawables impossible to tell apart at runtime.
     */
    public static final int android_icon=0x7f020000;
    public static final int arrow_icon=0x7f020001;
    public static final int base_dialog_ffffff_bg=0x7f020002;
    public static final int base_dialog_progress_bg=0x7f020003;
    public static final int base_ic_accept=0x7f020004;
    public static final int base_ic_empty=0x7f020005;
    public static final int base_ic_error=0x7f020006;
    public static final int base_ic_loading=0x7f020007;
    public static final int bg_input=0x7f020008;
    public static final int bg_user=0x7f020009;
    public static final int bottom_layer_icon=0x7f02000a;
    public static final int btn_qq=0x7f02000b;
    public static final int btn_qq_hover=0x7f02000c;
    public static final int btn_wb=0x7f02000d;
    public static final int btn_wb_hover=0x7f02000e;
    /**
     * This index breaks the alphabetical run. ccc sits between entries 0x000e and 0x000f by name,
     * but its index is 0x0107 = 263, after white_gray_corners_solid_selector at 0x0106. Code must
     * not assume that name order and ID order agree.
     */
    public static final int ccc=0x7f020107;
    /**
     * After the out-of-order ccc entry, numbering resumes at 0x000f, so entries above and below it
     * are still consecutive with each other.
     */
    public static final int default_ptr_flip=0x7f02000f;
    public static final int default_ptr_rotate=0x7f020010;
    public static final int dialog_background=0x7f020011;
    public static final int dialog_item_selector=0x7f020012;
    public static final int download_progress_drawable=0x7f020013;
    public static final int download_progress_list_drawable=0x7f020014;
    public static final int game_5253_logo=0x7f020015;
    public static final int game_bg_chinesed=0x7f020016;
    public static final int game_bg_from=0x7f020017;
    public static final int game_bg_line=0x7f020018;
    public static final int game_bg_subnav_shadow=0x7f020019;
    public static final int game_bg_topbar=0x7f02001a;
    /**
     * Normal, hover and selector variants of a button get neighbouring IDs here, such as 0x001b
     * and 0x001c, only through name sorting. Nothing ties a state drawable to its pair except the
     * names.
     */
    public static final int game_btn_1=0x7f02001b;
    public static final int game_btn_1_hover=0x7f02001c;
    public static final int game_btn_1_selector=0x7f02001d;
    public static final int game_btn_bg_gray=0x7f02001e;
    public static final int game_btn_bg_primary=0x7f02001f;
    public static final int game_btn_bg_secondary=0x7f020020;
    public static final int game_btn_color1=0x7f020021;
    public static final int game_btn_color1_hover=0x7f020022;
    public static final int game_btn_color2=0x7f020023;
    public static final int game_btn_color2_hover=0x7f020024;
    public static final int game_btn_color3=0x7f020025;
    public static final int game_btn_color4=0x7f020026;
    public static final int game_btn_color_1_selector=0x7f020027;
    public static final int game_btn_color_2_selector=0x7f020028;
    public static final int game_btn_into=0x7f020029;
    public static final int game_btn_selector=0x7f02002a;
    public static final int game_custom_toast_bg=0x7f02002b;
    public static final int game_dialog_corners_bg=0x7f02002c;
    public static final int game_download_list_progressbar=0x7f02002d;
    public static final int game_download_progressbar=0x7f02002e;
    public static final int game_draw_right=0x7f02002f;
    public static final int game_edit_bg=0x7f020030;
    public static final int game_expand=0x7f020031;
    public static final int game_fff_top_corners_bg=0x7f020032;
    public static final int game_icon_read=0x7f020033;
    public static final int game_icon_time=0x7f020034;
    public static final int game_img_bg_big_noloading=0x7f020035;
    public static final int game_img_bg_h_noloading=0x7f020036;
    public static final int game_img_bg_noloading=0x7f020037;
    public static final int game_img_bg_v_noloading=0x7f020038;
    public static final int game_launch=0x7f020039;
    public static final int game_launch_bg=0x7f02003a;
    public static final int game_library_game_tab_select_list_checked=0x7f02003b;
    public static final int game_library_game_tab_select_list_selector=0x7f02003c;
    public static final int game_library_tab_bg_left_selector=0x7f02003d;
    public static final int game_library_tab_bg_mid_selector=0x7f02003e;
    public static final int game_library_tab_bg_right_selector=0x7f02003f;
    public static final int game_library_tab_bg_single_selector=0x7f020040;
    public static final int game_list_selector=0x7f020041;
    public static final int game_list_view_divider=0x7f020042;
    public static final int game_login_btn=0x7f020043;
    public static final int game_login_btn_qq_bg=0x7f020044;
    public static final int game_login_btn_qq_icon_selector=0x7f020045;
    public static final int game_login_btn_qq_textcolor_selector=0x7f020046;
    public static final int game_login_btn_sina_bg=0x7f020047;
    public static final int game_login_btn_sina_icon_selector=0x7f020048;
    public static final int game_login_btn_sina_textcolor_selector=0x7f020049;
    public static final int game_login_edittext_bg=0x7f02004a;
    public static final int game_login_password=0x7f02004b;
    public static final int game_login_register_btn=0x7f02004c;
    public static final int game_login_register_checkbox=0x7f02004d;
    public static final int game_login_username=0x7f02004e;
    /**
     * This is another entry outside the alphabetical sequence, at 0x0108 = 264. Its neighbour
     * game_main_bottom_bar_radio_selector is 0x004f = 79. The two share a name prefix, but their
     * IDs are not adjacent.
     */
    public static final int game_main_bottom_bar_radio=0x7f020108;
    public static final int game_main_bottom_bar_radio_selector=0x7f02004f;
    public static final int game_main_bottom_bbs_btn=0x7f020050;
    public static final int game_main_bottom_game_btn=0x7f020051;
    public static final int game_main_bottom_gift_btn=0x7f020052;
    public static final int game_main_bottom_hot_btn=0x7f020053;
    public static final int game_main_bottom_me_btn=0x7f020054;
    public static final int game_main_bottom_setting_btn=0x7f020055;
    public static final int game_main_bottom_video_btn=0x7f020056;
    public static final int game_main_me_books=0x7f020057;
    public static final int game_main_me_default_icon=0x7f020058;
    public static final int game_main_me_gifts=0x7f020059;
    public static final int game_main_me_jifen_tasks=0x7f02005a;
    public static final int game_main_me_jifen_tips=0x7f02005b;
    public static final int game_main_me_messages=0x7f02005c;
    public static final int game_main_me_my_games=0x7f02005d;
    public static final int game_main_me_settings=0x7f02005e;
    public static final int game_main_message_read=0x7f02005f;
    public static final int game_main_message_unread=0x7f020060;
    /**
     * The plain, pressed and selector drawables for each title-bar button sit in groups of three,
     * for example back at 0x0061, 0x0062 and 0x0063. Renaming one member can reorder the group and
     * renumber every later entry.
     */
    public static final int game_main_title_back_btn=0x7f020061;
    public static final int game_main_title_back_btn_pressed=0x7f020062;
    public static final int game_main_title_back_btn_selector=0x7f020063;
    public static final int game_main_title_explain=0x7f020064;
    public static final int game_main_title_logo=0x7f020065;
    public static final int game_main_title_scan_btn=0x7f020066;
    public static final int game_main_title_scan_btn_pressed=0x7f020067;
    public static final int game_main_title_scan_btn_selector=0x7f020068;
    public static final int game_main_title_search_btn=0x7f020069;
    public static final int game_main_title_search_btn_pressed=0x7f02006a;
    public static final int game_main_title_search_btn_selector=0x7f02006b;
    public static final int game_main_title_setting_btn=0x7f02006c;
    public static final int game_main_title_setting_btn_pressed=0x7f02006d;
    public static final int game_main_title_setting_btn_selector=0x7f02006e;
    public static final int game_main_title_share_btn=0x7f02006f;
    public static final int game_main_title_share_btn_pressed=0x7f020070;
    public static final int game_main_title_share_btn_selector=0x7f020071;
    public static final int game_menu_bg=0x7f020072;
    public static final int game_menu_bg_trans=0x7f020073;
    public static final int game_menu_unread_bg=0x7f020074;
    public static final int game_news_item_selector=0x7f020075;
    public static final int game_news_slide_shadow_cover=0x7f020076;
    public static final int game_p_icon_8=0x7f020077;
    public static final int game_p_icon_9=0x7f020078;
    public static final int game_pack_up=0x7f020079;
    public static final int game_pic_about=0x7f02007a;
    public static final int game_pic_star1=0x7f02007b;
    public static final int game_pic_star2=0x7f02007c;
    public static final int game_ratingbar_drawable=0x7f02007d;
    public static final int game_scanning_status=0x7f02007e;
    public static final int game_search_clear_edit=0x7f02007f;
    public static final int game_search_result_lv_item_arrow=0x7f020080;
    public static final int game_setting_avatar_bg=0x7f020081;
    public static final int game_setting_logout_selector=0x7f020082;
    public static final int game_splash_1=0x7f020083;
    public static final int game_splash_2=0x7f020084;
    public static final int game_splash_3=0x7f020085;
    public static final int game_splash_4=0x7f020086;
    public static final int game_tab_bg_subnav_driver=0x7f020087;
    public static final int game_title_bg=0x7f020088;
    public static final int game_toggle_btn_off=0x7f020089;
    public static final int game_toggle_btn_on=0x7f02008a;
    public static final int game_toggle_btn_selector=0x7f02008b;
    /**
     * This line and the next two, 0x0109 to 0x010b, also fall outside the sequence. The
     * game_top_tab_radio_button entries that follow resume at 0x008c. Treat IDs as opaque keys and
     * never derive one from another by arithmetic.
     */
    public static final int game_top_tab_bar_radio_btn_bg=0x7f020109;
    public static final int game_top_tab_bar_radio_btn_bg_bottom=0x7f02010a;
    public static final int game_top_tab_bar_radio_btn_bg_bottom_checked=0x7f02010b;
    public static final int game_top_tab_radio_button=0x7f02008c;
    public static final int game_top_tab_radio_button_pressed=0x7f02008d;
    public static final int game_top_tab_radio_button_selector=0x7f02008e;
    public static final int game_video_detail_icon=0x7f02008f;
    public static final int game_video_forward_icon=0x7f020090;
    public static final int game_video_lv_item_btn_selector=0x7f020091;
    public static final int game_video_play_btn=0x7f020092;
    public static final int game_video_play_btn_hover=0x7f020093;
    public static final int game_video_play_btn_selector=0x7f020094;
    public static final int hlv_overscroll_edge=0x7f020095;
    public static final int hlv_overscroll_glow=0x7f020096;
    public static final int ic_download=0x7f020097;
    public static final int ic_launcher=0x7f020098;
    public static final int indicator_arrow=0x7f020099;
    public static final int indicator_bg_bottom=0x7f02009a;
    public static final int indicator_bg_top=0x7f02009b;
    public static final int ios_icon=0x7f02009c;
    public static final int load_more_icon=0x7f02009d;
    public static final int no_photo=0x7f02009e;
    public static final int no_search_result=0x7f02009f;
    /**
     * This is the last out-of-order entry, 0x010c = 268, and the highest index in the class.
     */
    public static final int nocolor=0x7f02010c;
    public static final int pic_down=0x7f0200a0;
    public static final int pic_fair=0x7f0200a1;
    public static final int pic_ok=0x7f0200a2;
    public static final int pic_password=0x7f0200a3;
    public static final int pic_up=0x7f0200a4;
    public static final int pic_user=0x7f0200a5;
    public static final int pic_user1=0x7f0200a6;
    public static final int pic_user_default=0x7f0200a7;
    public static final int pic_video=0x7f0200a8;
    public static final int progress_bg_holo_light=0x7f0200a9;
    public static final int progress_horizontal_holo_light=0x7f0200aa;
    public static final int progress_horizontal_holo_light_right=0x7f0200ab;
    public static final int progress_indeterminate_horizontal_holo=0x7f0200ac;
    public static final int progress_primary_holo_light=0x7f0200ad;
    public static final int progress_secondary_holo_light=0x7f0200ae;
    /**
     * The eight holo frames take consecutive indices 0x00af to 0x00b6 only because their names
     * sort together. Inserting a drawable whose name falls between them would shift the later
     * ones. Reference each frame by its own field rather than by offset from the first.
     */
    public static final int progressbar_indeterminate_holo1=0x7f0200af;
    public static final int progressbar_indeterminate_holo2=0x7f0200b0;
    public static final int progressbar_indeterminate_holo3=0x7f0200b1;
    public static final int progressbar_indeterminate_holo4=0x7f0200b2;
    public static final int progressbar_indeterminate_holo5=0x7f0200b3;
    public static final int progressbar_indeterminate_holo6=0x7f0200b4;
    public static final int progressbar_indeterminate_holo7=0x7f0200b5;
    public static final int progressbar_indeterminate_holo8=0x7f0200b6;
    public static final int ptr_rotate_arrow=0x7f0200b7;
    public static final int search_tag_view_selector=0x7f0200b8;
    public static final int share_more=0x7f0200b9;
    public static final int share_pengyouquan=0x7f0200ba;
    public static final int share_qq=0x7f0200bb;
    public static final int share_qzone=0x7f0200bc;
    public static final int share_sina=0x7f0200bd;
    public static final int share_sms=0x7f0200be;
    public static final int share_weixin=0x7f0200bf;
    public static final int social_bg=0x7f0200c0;
    public static final int social_btn_selector=0x7f0200c1;
    public static final int social_close_btn_selector=0x7f0200c2;
    public static final int tb_munion_icon=0x7f0200c3;
    public static final int tb_munion_item_selector=0x7f0200c4;
    public static final int timeline=0x7f0200c5;
    public static final int timeline_bg=0x7f0200c6;
    public static final int timeline_dot=0x7f0200c7;
    /**
     * From here to 0x00fe, entries sharing a common prefix are numbered as part of the same single
     * sequence as the app's own drawables. Adding or removing any of them shifts the index of
     * every later name.
     */
    public static final int umeng_common_gradient_green=0x7f0200c8;
    public static final int umeng_common_gradient_orange=0x7f0200c9;
    public static final int umeng_common_gradient_red=0x7f0200ca;
    public static final int umeng_fb_arrow_right=0x7f0200cb;
    public static final int umeng_fb_back_normal=0x7f0200cc;
    public static final int umeng_fb_back_selected=0x7f0200cd;
    public static final int umeng_fb_back_selector=0x7f0200ce;
    public static final int umeng_fb_bar_bg=0x7f0200cf;
    public static final int umeng_fb_btn_bg_selector=0x7f0200d0;
    public static final int umeng_fb_conversation_bg=0x7f0200d1;
    public static final int umeng_fb_gradient_green=0x7f0200d2;
    public static final int umeng_fb_gradient_orange=0x7f0200d3;
    public static final int umeng_fb_gray_frame=0x7f0200d4;
    public static final int umeng_fb_list_item=0x7f0200d5;
    public static final int umeng_fb_list_item_pressed=0x7f0200d6;
    public static final int umeng_fb_list_item_selector=0x7f0200d7;
    public static final int umeng_fb_logo=0x7f0200d8;
    public static final int umeng_fb_point_new=0x7f0200d9;
    public static final int umeng_fb_point_normal=0x7f0200da;
    public static final int umeng_fb_reply_left_bg=0x7f0200db;
    public static final int umeng_fb_reply_right_bg=0x7f0200dc;
    public static final int umeng_fb_see_list_normal=0x7f0200dd;
    public static final int umeng_fb_see_list_pressed=0x7f0200de;
    public static final int umeng_fb_see_list_selector=0x7f0200df;
    public static final int umeng_fb_statusbar_icon=0x7f0200e0;
    public static final int umeng_fb_submit_selector=0x7f0200e1;
    public static final int umeng_fb_tick_normal=0x7f0200e2;
    public static final int umeng_fb_tick_selected=0x7f0200e3;
    public static final int umeng_fb_tick_selector=0x7f0200e4;
    public static final int umeng_fb_top_banner=0x7f0200e5;
    public static final int umeng_fb_user_bubble=0x7f0200e6;
    public static final int umeng_fb_write_normal=0x7f0200e7;
    public static final int umeng_fb_write_pressed=0x7f0200e8;
    public static final int umeng_fb_write_selector=0x7f0200e9;
    public static final int umeng_update_btn_check_off_focused_holo_light=0x7f0200ea;
    public static final int umeng_update_btn_check_off_holo_light=0x7f0200eb;
    public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f0200ec;
    public static final int umeng_update_btn_check_on_focused_holo_light=0x7f0200ed;
    public static final int umeng_update_btn_check_on_holo_light=0x7f0200ee;
    public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f0200ef;
    public static final int umeng_update_button_cancel_bg_focused=0x7f0200f0;
    public static final int umeng_update_button_cancel_bg_normal=0x7f0200f1;
    public static final int umeng_update_button_cancel_bg_selector=0x7f0200f2;
    public static final int umeng_update_button_cancel_bg_tap=0x7f0200f3;
    public static final int umeng_update_button_check_selector=0x7f0200f4;
    public static final int umeng_update_button_close_bg_selector=0x7f0200f5;
    public static final int umeng_update_button_ok_bg_focused=0x7f0200f6;
    public static final int umeng_update_button_ok_bg_normal=0x7f0200f7;
    public static final int umeng_update_button_ok_bg_selector=0x7f0200f8;
    public static final int umeng_update_button_ok_bg_tap=0x7f0200f9;
    public static final int umeng_update_close_bg_normal=0x7f0200fa;
    public static final int umeng_update_close_bg_tap=0x7f0200fb;
    public static final int umeng_update_dialog_bg=0x7f0200fc;
    public static final int umeng_update_title_bg=0x7f0200fd;
    public static final int umeng_update_wifi_disable=0x7f0200fe;
    /**
     * Names with a double underscore keep it exactly as written. The field name has to match the
     * resource name character for character.
     */
    public static final int vpi__tab_indicator=0x7f0200ff;
    public static final int vpi__tab_selected_focused_holo=0x7f020100;
    public static final int vpi__tab_selected_holo=0x7f020101;
    public static final int vpi__tab_selected_pressed_holo=0x7f020102;
    public static final int vpi__tab_unselected_focused_holo=0x7f020103;
    public static final int vpi__tab_unselected_holo=0x7f020104;
    public static final int vpi__tab_unselected_pressed_holo=0x7f020105;
    /**
     * This is the highest alphabetical entry, 0x0106 = 262. The out-of-order entries still number
     * above it, so 0x0106 is not the largest ID in the class.
     */
    public static final int white_gray_corners_solid_selector=0x7f020106;
}
