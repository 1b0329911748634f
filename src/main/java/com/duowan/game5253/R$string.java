package com.duowan.game5253;

/**
 * This class holds only integer resource IDs, one per string resource. Each name is tied to the
 * entry with the same number in the app's compiled resource table. Every field is a static final
 * int set from a literal, so it is a compile-time constant: the Java compiler copies the number
 * into each class that reads it rather than reading this field at run time. If a value changes
 * here but the classes that use it are not rebuilt, they keep the old number. A number that no
 * longer matches the table makes Resources.getString throw Resources.NotFoundException or return a
 * different string.
 */
public final class R$string {
    /**
     * Each ID packs three parts. The top byte is the package (0x7f, the app's own resources), the
     * next byte is the resource type (0x07 for every string here), and the low 16 bits are the
     * entry index within that type. For this field, 0x7f070006 gives package 0x7f, type 0x07,
     * entry 6. Fields are sorted by name, with upper-case names ahead of lower-case ones, so the
     * order of the lines says nothing about the order of the IDs.
     */
    public static final int UMAppUpdate = 0x7f070006;
    public static final int UMBreak_Network = 0x7f070007;
    public static final int UMDialog_InstallAPK = 0x7f070008;
    public static final int UMGprsCondition = 0x7f070009;
    public static final int UMIgnore = 0x7f07000a;
    public static final int UMNewVersion = 0x7f07000b;
    public static final int UMNotNow = 0x7f07000c;
    public static final int UMTargetSize = 0x7f07000d;
    public static final int UMToast_IsUpdating = 0x7f07000e;
    /**
     * This ID is entry 0x6d, yet the field above holds entry 0x0e and the field below holds 0x0f.
     * A new string cannot be numbered by taking a neighbour's value and adding one.
     */
    public static final int UMUpdateCheck = 0x7f07006d;
    public static final int UMUpdateContent = 0x7f07000f;
    public static final int UMUpdateNow = 0x7f070010;
    public static final int UMUpdateSize = 0x7f070011;
    public static final int UMUpdateTitle = 0x7f070012;
    /**
     * From here on, the lower-case names mix two ranges: entries 0x00 through 0x6c and entries
     * 0x6d through 0x15f. Fields next to each other by name are often far apart by number, so
     * check a value against the whole list before using it again.
     */
    public static final int about_jifen = 0x7f07006e;
    public static final int app_name = 0x7f07006f;
    public static final int base_complate_text = 0x7f070070;
    public static final int base_empty_text = 0x7f070071;
    public static final int base_error_text = 0x7f070072;
    public static final int base_loading_more = 0x7f070073;
    public static final int base_loading_text = 0x7f070074;
    public static final int base_no_more_text = 0x7f070075;
    public static final int book_all = 0x7f070076;
    public static final int booked = 0x7f070077;
    public static final int booking = 0x7f070078;
    public static final int booking_dialog_title = 0x7f070079;
    public static final int button_cancel_download = 0x7f070013;
    public static final int button_queue_for_wifi = 0x7f070014;
    public static final int button_start_now = 0x7f070015;
    public static final int cancel = 0x7f07007a;
    public static final int cancel_running_download = 0x7f070016;
    public static final int close = 0x7f07007b;
    public static final int comfirm = 0x7f07007c;
    public static final int copy = 0x7f07007d;
    public static final int copy_success = 0x7f07007e;
    public static final int cube_ptr_hours_ago = 0x7f070017;
    public static final int cube_ptr_last_update = 0x7f070018;
    public static final int cube_ptr_minutes_ago = 0x7f070019;
    public static final int cube_ptr_pull_down = 0x7f07001a;
    public static final int cube_ptr_pull_down_to_refresh = 0x7f07001b;
    public static final int cube_ptr_refresh_complete = 0x7f07001c;
    public static final int cube_ptr_refreshing = 0x7f07001d;
    public static final int cube_ptr_release_to_refresh = 0x7f07001e;
    public static final int cube_ptr_seconds_ago = 0x7f07001f;
    public static final int delete_download = 0x7f070020;
    public static final int deselect_all = 0x7f070021;
    public static final int dialog_cannot_resume = 0x7f070022;
    public static final int dialog_failed_body = 0x7f070023;
    public static final int dialog_file_already_exists = 0x7f070024;
    public static final int dialog_file_missing_body = 0x7f070025;
    public static final int dialog_insufficient_space_on_cache = 0x7f070026;
    public static final int dialog_insufficient_space_on_external = 0x7f070027;
    public static final int dialog_media_not_found = 0x7f070028;
    public static final int dialog_paused_body = 0x7f070029;
    public static final int dialog_queued_body = 0x7f07002a;
    public static final int dialog_running_body = 0x7f07002b;
    public static final int dialog_title_not_available = 0x7f07002c;
    public static final int dialog_title_queued_body = 0x7f07002d;
    public static final int download = 0x7f07007f;
    public static final int download_error = 0x7f07002e;
    public static final int download_finish = 0x7f070080;
    public static final int download_game = 0x7f070081;
    public static final int download_menu_sort_by_date = 0x7f07002f;
    public static final int download_menu_sort_by_size = 0x7f070030;
    public static final int download_no_application_title = 0x7f070031;
    public static final int download_paused = 0x7f070032;
    public static final int download_queued = 0x7f070033;
    public static final int download_running = 0x7f070034;
    public static final int download_success = 0x7f070035;
    public static final int download_title = 0x7f070036;
    public static final int download_unknown_title = 0x7f070037;
    public static final int error_network = 0x7f070082;
    public static final int finish_splash = 0x7f070083;
    public static final int free_receive = 0x7f070084;
    public static final int game_base_notify_network = 0x7f070085;
    public static final int game_base_pull_empty = 0x7f070086;
    public static final int game_base_pull_label = 0x7f070087;
    public static final int game_base_refresh_label = 0x7f070088;
    public static final int game_base_release_label = 0x7f070089;
    public static final int game_copyright = 0x7f07008a;
    public static final int game_download_manager_continue_btn = 0x7f07008b;
    public static final int game_download_manager_dialog_confirm_message = 0x7f07008c;
    public static final int game_download_manager_dialog_confirm_title = 0x7f07008d;
    public static final int game_download_manager_dialog_delete_btn_cancel = 0x7f07008e;
    public static final int game_download_manager_dialog_delete_btn_ok = 0x7f07008f;
    public static final int game_download_manager_dialog_delete_confirm_file = 0x7f070090;
    public static final int game_download_manager_dialog_delete_confirm_message = 0x7f070091;
    public static final int game_download_manager_dialog_delete_confirm_title = 0x7f070092;
    public static final int game_download_manager_dialog_uninstall_confirm_check = 0x7f070093;
    public static final int game_download_manager_dialog_uninstall_confirm_content = 0x7f070094;
    public static final int game_download_manager_dialog_uninstall_confirm_title = 0x7f070095;
    public static final int game_download_manager_ed_rb = 0x7f070096;
    public static final int game_download_manager_empty = 0x7f070097;
    public static final int game_download_manager_mgr_rb = 0x7f070098;
    public static final int game_download_manager_no_apk = 0x7f070099;
    public static final int game_download_manager_no_url = 0x7f07009a;
    public static final int game_download_manager_total_size = 0x7f07009b;
    public static final int game_download_manager_uninstall = 0x7f07009c;
    public static final int game_download_manager_wifi_btn = 0x7f07009d;
    public static final int game_follow_format = 0x7f07009e;
    public static final int game_game_download_btn = 0x7f07009f;
    public static final int game_gift_code_desc = 0x7f0700a0;
    public static final int game_gift_overtime = 0x7f0700a1;
    public static final int game_gift_platform = 0x7f0700a2;
    public static final int game_library_game_chinese = 0x7f0700a3;
    public static final int game_library_game_detail_info = 0x7f0700a4;
    public static final int game_library_game_detail_info_create = 0x7f0700a5;
    public static final int game_library_game_detail_info_language = 0x7f0700a6;
    public static final int game_library_game_detail_info_manufacturer = 0x7f0700a7;
    public static final int game_library_game_detail_info_type = 0x7f0700a8;
    public static final int game_library_game_detail_info_version = 0x7f0700a9;
    public static final int game_library_game_detail_intro = 0x7f0700aa;
    public static final int game_library_game_detail_intro_rb = 0x7f0700ab;
    public static final int game_library_game_detail_news_label = 0x7f0700ac;
    public static final int game_library_game_detail_news_more = 0x7f0700ad;
    public static final int game_library_game_detail_news_more_p = 0x7f0700ae;
    public static final int game_library_game_detail_news_rb = 0x7f0700af;
    public static final int game_library_game_detail_strategy_label = 0x7f0700b0;
    public static final int game_library_game_detail_strategy_more = 0x7f0700b1;
    public static final int game_library_game_detail_strategy_more_p = 0x7f0700b2;
    public static final int game_library_no_list_data = 0x7f0700b3;
    public static final int game_login_code = 0x7f0700b4;
    public static final int game_login_code_empty = 0x7f0700b5;
    public static final int game_login_forget_password = 0x7f0700b6;
    public static final int game_login_ok = 0x7f0700b7;
    public static final int game_login_password = 0x7f0700b8;
    public static final int game_login_password_empty = 0x7f0700b9;
    public static final int game_login_register = 0x7f0700ba;
    public static final int game_login_username = 0x7f0700bb;
    public static final int game_login_username_empty = 0x7f0700bc;
    public static final int game_login_wait = 0x7f0700bd;
    public static final int game_main_fragment_top_tab_booking_rank = 0x7f0700be;
    public static final int game_main_fragment_top_tab_chinese_game = 0x7f0700bf;
    public static final int game_main_fragment_top_tab_daily = 0x7f0700c0;
    public static final int game_main_fragment_top_tab_exclusive_gift = 0x7f0700c1;
    public static final int game_main_fragment_top_tab_gift_content = 0x7f0700c2;
    public static final int game_main_fragment_top_tab_hot_gift = 0x7f0700c3;
    public static final int game_main_fragment_top_tab_latest_gift = 0x7f0700c4;
    public static final int game_main_fragment_top_tab_mobile_game = 0x7f0700c5;
    public static final int game_main_fragment_top_tab_morevideo = 0x7f0700c6;
    public static final int game_main_fragment_top_tab_my_bookings = 0x7f0700c7;
    public static final int game_main_fragment_top_tab_my_gift = 0x7f0700c8;
    public static final int game_main_fragment_top_tab_news = 0x7f0700c9;
    public static final int game_main_fragment_top_tab_ranking = 0x7f0700ca;
    public static final int game_main_fragment_top_tab_ranklist = 0x7f0700cb;
    public static final int game_main_fragment_top_tab_relative_gift = 0x7f0700cc;
    public static final int game_main_fragment_top_tab_week = 0x7f0700cd;
    public static final int game_main_game_title_name = 0x7f0700ce;
    public static final int game_main_gift_title_name = 0x7f0700cf;
    public static final int game_main_me_books = 0x7f0700d0;
    public static final int game_main_me_check_in = 0x7f0700d1;
    public static final int game_main_me_gifts = 0x7f0700d2;
    public static final int game_main_me_jifen = 0x7f0700d3;
    public static final int game_main_me_jifen_explain = 0x7f0700d4;
    public static final int game_main_me_jifen_record = 0x7f0700d5;
    public static final int game_main_me_jifen_tasks = 0x7f0700d6;
    public static final int game_main_me_login = 0x7f0700d7;
    public static final int game_main_me_logout = 0x7f0700d8;
    public static final int game_main_me_messages = 0x7f0700d9;
    public static final int game_main_me_my_games = 0x7f0700da;
    public static final int game_main_me_settings = 0x7f0700db;
    public static final int game_main_message_action = 0x7f0700dc;
    public static final int game_main_message_activity = 0x7f0700dd;
    public static final int game_main_message_system = 0x7f0700de;
    public static final int game_main_mobile_bind_code = 0x7f0700df;
    public static final int game_main_mobile_bind_code_empty = 0x7f0700e0;
    public static final int game_main_mobile_bind_get_code = 0x7f0700e1;
    public static final int game_main_mobile_bind_mobile = 0x7f0700e2;
    public static final int game_main_mobile_bind_mobile_empty = 0x7f0700e3;
    public static final int game_main_mobile_bind_ok = 0x7f0700e4;
    public static final int game_main_mobile_bind_wait = 0x7f0700e5;
    public static final int game_main_setting_about = 0x7f0700e6;
    public static final int game_main_setting_about_me = 0x7f0700e7;
    public static final int game_main_setting_about_version = 0x7f0700e8;
    public static final int game_main_setting_check_update = 0x7f0700e9;
    public static final int game_main_setting_clear_cache = 0x7f0700ea;
    public static final int game_main_setting_clear_cache_data = 0x7f0700eb;
    public static final int game_main_setting_download = 0x7f0700ec;
    public static final int game_main_setting_feedback = 0x7f0700ed;
    public static final int game_main_setting_login = 0x7f0700ee;
    public static final int game_main_setting_login_tips = 0x7f0700ef;
    public static final int game_main_setting_logout = 0x7f0700f0;
    public static final int game_main_setting_mobile_bind = 0x7f0700f1;
    public static final int game_main_setting_mobile_unbound = 0x7f0700f2;
    public static final int game_main_setting_notify_content = 0x7f0700f3;
    public static final int game_main_setting_notify_game_gift = 0x7f0700f4;
    public static final int game_main_setting_notify_network = 0x7f0700f5;
    public static final int game_main_setting_tip_clear_cache = 0x7f0700f6;
    public static final int game_main_setting_tip_update_is_new = 0x7f0700f7;
    public static final int game_main_setting_user_account = 0x7f0700f8;
    public static final int game_main_setting_user_head = 0x7f0700f9;
    public static final int game_main_setting_user_nick = 0x7f0700fa;
    public static final int game_main_setting_version = 0x7f0700fb;
    public static final int game_main_tab_bbs = 0x7f0700fc;
    public static final int game_main_tab_game_library = 0x7f0700fd;
    public static final int game_main_tab_gift = 0x7f0700fe;
    public static final int game_main_tab_hot = 0x7f0700ff;
    public static final int game_main_tab_me = 0x7f070100;
    public static final int game_main_tab_setting = 0x7f070101;
    public static final int game_main_tab_video = 0x7f070102;
    public static final int game_main_video_title_name = 0x7f070103;
    public static final int game_manager_dialog_btn_cancel = 0x7f070104;
    public static final int game_manager_dialog_btn_ok = 0x7f070105;
    public static final int game_manager_dialog_uninstall_message = 0x7f070106;
    public static final int game_manager_dialog_uninstall_title = 0x7f070107;
    public static final int game_scanner_hint_tv = 0x7f070108;
    public static final int game_scanner_title_tv = 0x7f070109;
    public static final int game_search_refresh_tagcloud_btn = 0x7f07010a;
    public static final int game_search_result_cancel = 0x7f07010b;
    public static final int game_search_result_empty = 0x7f07010c;
    public static final int game_search_search_hint_edit = 0x7f07010d;
    public static final int game_title_about = 0x7f07010e;
    public static final int game_title_booking_gift = 0x7f07010f;
    public static final int game_title_download_manager = 0x7f070110;
    public static final int game_title_feedback = 0x7f070111;
    public static final int game_title_game_detail = 0x7f070112;
    public static final int game_title_game_login = 0x7f070113;
    public static final int game_title_game_reg = 0x7f070114;
    public static final int game_title_gift_detail = 0x7f070115;
    public static final int game_title_login = 0x7f070116;
    public static final int game_title_message = 0x7f070117;
    public static final int game_title_mobile_bind = 0x7f070118;
    public static final int game_title_my_game = 0x7f070119;
    public static final int game_title_my_gift = 0x7f07011a;
    public static final int game_title_news_detail = 0x7f07011b;
    public static final int game_title_search = 0x7f07011c;
    public static final int game_title_search_result = 0x7f07011d;
    public static final int game_title_setting = 0x7f07011e;
    public static final int game_title_taohao = 0x7f07011f;
    public static final int game_title_video_detail = 0x7f070120;
    public static final int game_type_format = 0x7f070121;
    public static final int game_video_detail_no_more_video = 0x7f070122;
    public static final int game_video_detail_tab_intro = 0x7f070123;
    public static final int game_video_detail_tab_more = 0x7f070124;
    public static final int game_video_list_view_detail_btn = 0x7f070125;
    public static final int game_video_list_view_forward_btn = 0x7f070126;
    public static final int game_video_list_view_game_tv = 0x7f070127;
    public static final int gift_count_sprit = 0x7f070128;
    public static final int has_receive = 0x7f070129;
    public static final int has_receive_gift_dialog_title = 0x7f07012a;
    public static final int hot_play = 0x7f07012b;
    public static final int hot_search = 0x7f07012c;
    public static final int jifen = 0x7f07012d;
    public static final int jifen_not_enough_dialog_msg = 0x7f07012e;
    public static final int jifen_not_enough_dialog_title = 0x7f07012f;
    public static final int jifen_receive_format = 0x7f070130;
    public static final int jifen_share_code = 0x7f070131;
    public static final int keep_queued_download = 0x7f070038;
    public static final int known = 0x7f070132;
    public static final int left_gift = 0x7f070133;
    public static final int load_more = 0x7f070134;
    public static final int login = 0x7f070135;
    public static final int login_book_game_dialog_title = 0x7f070136;
    public static final int login_receive_gift_dialog_title = 0x7f070137;
    public static final int missing_title = 0x7f070039;
    public static final int next_batch_dialog_title = 0x7f070138;
    public static final int no = 0x7f070139;
    public static final int no_downloads = 0x7f07003a;
    public static final int not_publish = 0x7f07013a;
    public static final int notification_download_complete = 0x7f07003b;
    public static final int notification_download_failed = 0x7f07003c;
    public static final int notification_filename_extras = 0x7f07003d;
    public static final int notification_filename_separator = 0x7f07003e;
    public static final int notification_need_wifi_for_size = 0x7f07003f;
    public static final int over = 0x7f07013b;
    public static final int pause_download = 0x7f070040;
    /**
     * The five permdesc entries (0x41 to 0x45) and the five permlab entries (0x46 to 0x4a) list
     * the same suffixes in the same order. Each permlab entry is therefore its permdesc partner
     * plus 5: permdesc_downloadManager is 0x44 and permlab_downloadManager is 0x49.
     */
    public static final int permdesc_accessAllDownloads = 0x7f070041;
    public static final int permdesc_downloadCacheNonPurgeable = 0x7f070042;
    public static final int permdesc_downloadCompletedIntent = 0x7f070043;
    public static final int permdesc_downloadManager = 0x7f070044;
    public static final int permdesc_downloadManagerAdvanced = 0x7f070045;
    public static final int permlab_accessAllDownloads = 0x7f070046;
    public static final int permlab_downloadCacheNonPurgeable = 0x7f070047;
    public static final int permlab_downloadCompletedIntent = 0x7f070048;
    public static final int permlab_downloadManager = 0x7f070049;
    public static final int permlab_downloadManagerAdvanced = 0x7f07004a;
    /**
     * The six pull_to_refresh IDs hold the lowest entries, 0x00 to 0x05, even though their names
     * place them near the end. The from_bottom labels take entries 3 to 5, and the three plain
     * labels below take 0 to 2.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 0x7f070003;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f070004;
    public static final int pull_to_refresh_from_bottom_release_label = 0x7f070005;
    public static final int pull_to_refresh_pull_label = 0x7f070000;
    public static final int pull_to_refresh_refreshing_label = 0x7f070001;
    public static final int pull_to_refresh_release_label = 0x7f070002;
    public static final int receive_game_gift = 0x7f07013c;
    public static final int receive_gift_alarm_title = 0x7f07013d;
    public static final int receive_gift_dialog_detail = 0x7f07013e;
    public static final int receive_gift_dialog_msg = 0x7f07013f;
    public static final int receive_gift_dialog_title = 0x7f070140;
    public static final int receive_gift_with_jifen = 0x7f070141;
    public static final int recommend_game = 0x7f070142;
    public static final int relative_game = 0x7f070143;
    public static final int remove_download = 0x7f07004b;
    public static final int resume_download = 0x7f07004c;
    public static final int retry_download = 0x7f07004d;
    public static final int set_alarm = 0x7f070144;
    public static final int share_success = 0x7f070145;
    public static final int sign_message = 0x7f070146;
    public static final int sign_more_tasks = 0x7f070147;
    public static final int sign_success = 0x7f070148;
    public static final int socialize_close = 0x7f070149;
    public static final int socialize_more = 0x7f07014a;
    public static final int socialize_qq = 0x7f07014b;
    public static final int socialize_qzone = 0x7f07014c;
    public static final int socialize_sina = 0x7f07014d;
    public static final int socialize_sms = 0x7f07014e;
    public static final int socialize_title = 0x7f07014f;
    public static final int socialize_tx = 0x7f070150;
    public static final int socialize_wechat = 0x7f070151;
    public static final int socialize_wxcircle = 0x7f070152;
    public static final int start_game = 0x7f070153;
    public static final int taohao_dialog_title = 0x7f070154;
    public static final int tb_munion_tip_download_prefix = 0x7f070155;
    public static final int try_others = 0x7f070156;
    public static final int umeng_common_action_cancel = 0x7f07004e;
    public static final int umeng_common_action_continue = 0x7f07004f;
    public static final int umeng_common_action_info_exist = 0x7f070050;
    public static final int umeng_common_action_pause = 0x7f070051;
    public static final int umeng_common_download_failed = 0x7f070052;
    public static final int umeng_common_download_finish = 0x7f070053;
    public static final int umeng_common_download_notification_prefix = 0x7f070054;
    /**
     * This entry, 0x157, and umeng_fb_powered_by at 0x158 sit among fields numbered 0x4e to 0x68.
     * This is another place where name order and number order part.
     */
    public static final int umeng_common_icon = 0x7f070157;
    public static final int umeng_common_info_interrupt = 0x7f070055;
    public static final int umeng_common_network_break_alert = 0x7f070056;
    public static final int umeng_common_patch_finish = 0x7f070057;
    public static final int umeng_common_pause_notification_prefix = 0x7f070058;
    public static final int umeng_common_silent_download_finish = 0x7f070059;
    public static final int umeng_common_start_download_notification = 0x7f07005a;
    public static final int umeng_common_start_patch_notification = 0x7f07005b;
    public static final int umeng_fb_back = 0x7f07005c;
    public static final int umeng_fb_contact_info = 0x7f07005d;
    public static final int umeng_fb_contact_info_hint = 0x7f07005e;
    public static final int umeng_fb_contact_title = 0x7f07005f;
    public static final int umeng_fb_contact_update_at = 0x7f070060;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 0x7f070061;
    public static final int umeng_fb_notification_content_formatter_single_msg = 0x7f070062;
    public static final int umeng_fb_notification_ticker_text = 0x7f070063;
    public static final int umeng_fb_powered_by = 0x7f070158;
    public static final int umeng_fb_reply_content_default = 0x7f070064;
    public static final int umeng_fb_reply_content_hint = 0x7f070065;
    public static final int umeng_fb_reply_date_default = 0x7f070066;
    public static final int umeng_fb_send = 0x7f070067;
    public static final int umeng_fb_title = 0x7f070068;
    public static final int unbook = 0x7f070159;
    public static final int verification_dialog_title = 0x7f07015a;
    public static final int verify_error_dialog_msg = 0x7f07015b;
    public static final int verify_error_dialog_title = 0x7f07015c;
    public static final int verify_expired_dialog_title = 0x7f07015d;
    public static final int waiting_taohao = 0x7f07015e;
    public static final int wifi_recommended_body = 0x7f070069;
    public static final int wifi_recommended_title = 0x7f07006a;
    public static final int wifi_required_body = 0x7f07006b;
    public static final int wifi_required_title = 0x7f07006c;
    /**
     * The 352 fields run from entry 0x000 to 0x15f (0x15f is 351), so this is the highest string
     * ID in the class. An added string needs an entry that no field here already holds. Two fields
     * with the same value would both resolve to the one string.
     */
    public static final int yes = 0x7f07015f;
}
