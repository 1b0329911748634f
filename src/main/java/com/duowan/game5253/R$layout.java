package com.duowan.game5253;

/**
 * Each id packs three fields as 0xPPTTEEEE: package 0x7f for the app, type 0x04 for layouts, then
 * the entry index. The values must match the resource table the app ships with, or inflating a
 * layout loads the wrong file or fails to find one. These are compile-time constants, so javac
 * copies the numbers into every class that uses them. A class compiled against other values keeps
 * the old numbers until it is rebuilt.
 */
public final class R$layout {
	/**
	 * Entry index 0. The indices run from here without gaps, one per layout, in alphabetical order
	 * of the names.
	 */
	public static final int alertdialog_view=0x7f040000;
	public static final int base_dialog_progress=0x7f040001;
	public static final int base_empty_view=0x7f040002;
	public static final int base_layout_empty=0x7f040003;
	public static final int base_layout_loading=0x7f040004;
	public static final int base_layout_swipe_refresh=0x7f040005;
	public static final int base_layout_swipe_refresh_head=0x7f040006;
	public static final int carousel_view=0x7f040007;
	public static final int cube_ptr_classic_default_header=0x7f040008;
	public static final int cube_ptr_simple_loading=0x7f040009;
	public static final int download_status_bar_ongoing_event_progress_bar=0x7f04000a;
	public static final int empty_view=0x7f04000b;
	public static final int game_bbs_main_fragment=0x7f04000c;
	public static final int game_dialog_download_delete_confirm=0x7f04000d;
	public static final int game_dialog_download_uninstall_confirm=0x7f04000e;
	public static final int game_download_btn_lv_item=0x7f04000f;
	public static final int game_download_btn_view=0x7f040010;
	public static final int game_download_manager_activity=0x7f040011;
	public static final int game_download_manager_app_fragment=0x7f040012;
	public static final int game_download_manager_app_lv_item=0x7f040013;
	public static final int game_download_manager_mgr_fragment=0x7f040014;
	public static final int game_download_manager_mgr_lv_item=0x7f040015;
	public static final int game_empty_tv_item=0x7f040016;
	public static final int game_fragment_container=0x7f040017;
	public static final int game_game_grid_item=0x7f040018;
	public static final int game_gift_booking_lv_item=0x7f040019;
	public static final int game_gift_booking_rank_lv_item=0x7f04001a;
	public static final int game_gift_detail_bottom_bar_view=0x7f04001b;
	public static final int game_gift_detail_view=0x7f04001c;
	public static final int game_gift_hot_lv_item=0x7f04001d;
	public static final int game_gift_item_header_view=0x7f04001e;
	public static final int game_gift_item_view=0x7f04001f;
	public static final int game_gift_my_game_lv_item=0x7f040020;
	public static final int game_gift_my_lv_item=0x7f040021;
	public static final int game_grid_item_view=0x7f040022;
	public static final int game_hot_lv_item=0x7f040023;
	public static final int game_item_view=0x7f040024;
	public static final int game_launch_activity=0x7f040025;
	public static final int game_library_game_detail_activity=0x7f040026;
	public static final int game_library_game_detail_header_item=0x7f040027;
	public static final int game_library_game_detail_intro_fragment=0x7f040028;
	public static final int game_library_game_detail_news_fragment=0x7f040029;
	public static final int game_library_game_detail_news_lv_item=0x7f04002a;
	public static final int game_library_game_detail_view_pager_activity=0x7f04002b;
	public static final int game_library_game_list_fragment=0x7f04002c;
	public static final int game_library_game_list_lv_item=0x7f04002d;
	public static final int game_library_game_rank_lv_item=0x7f04002e;
	public static final int game_library_game_search_list_lv_item=0x7f04002f;
	public static final int game_library_game_tab_select_list_lv_item=0x7f040030;
	public static final int game_library_gift_lv_item=0x7f040031;
	public static final int game_library_lv_item=0x7f040032;
	public static final int game_main_about_activity=0x7f040033;
	/**
	 * Worked example: 0x7f040034 splits into package 0x7f, type 0x04 and entry 0x0034, which is
	 * 52. That is the 53rd name in the sorted list.
	 */
	public static final int game_main_activity=0x7f040034;
	public static final int game_main_activity_title_lv_item=0x7f040035;
	public static final int game_main_feedback_activity=0x7f040036;
	public static final int game_main_fragment=0x7f040037;
	public static final int game_main_inner_title_explain=0x7f040038;
	public static final int game_main_inner_title_lv_item=0x7f040039;
	public static final int game_main_login_activity=0x7f04003a;
	public static final int game_main_me_fragment=0x7f04003b;
	public static final int game_main_message_lv_item=0x7f04003c;
	public static final int game_main_mobile_bind_fragment=0x7f04003d;
	public static final int game_main_qr_code_scan_activity=0x7f04003e;
	public static final int game_main_search_activity=0x7f04003f;
	public static final int game_main_setting_fragment=0x7f040040;
	public static final int game_news_detail_activity=0x7f040041;
	public static final int game_news_slide_item=0x7f040042;
	public static final int game_news_slide_layout=0x7f040043;
	public static final int game_pull_to_refresh_fragment=0x7f040044;
	public static final int game_scanner_title=0x7f040045;
	public static final int game_search_result_activity=0x7f040046;
	public static final int game_search_result_lv_item=0x7f040047;
	public static final int game_search_result_title=0x7f040048;
	public static final int game_search_title=0x7f040049;
	public static final int game_splash_screen_activity=0x7f04004a;
	public static final int game_toast_jifen_item=0x7f04004b;
	public static final int game_toast_lv_item=0x7f04004c;
	public static final int game_video_detail_activity=0x7f04004d;
	public static final int game_video_detail_intro_fragment=0x7f04004e;
	public static final int game_video_detail_video_list_fragment=0x7f04004f;
	public static final int game_video_game_lv_item=0x7f040050;
	public static final int game_video_include=0x7f040051;
	public static final int game_video_lv_item=0x7f040052;
	public static final int game_video_news_lv_item=0x7f040053;
	public static final int game_video_news_top_lv_item=0x7f040054;
	public static final int game_video_news_top_lv_item_item=0x7f040055;
	public static final int game_video_recom_game_lv_item=0x7f040056;
	public static final int game_video_recomapp_lv_item=0x7f040057;
	public static final int game_video_slide_item=0x7f040058;
	public static final int game_video_slide_layout=0x7f040059;
	public static final int game_video_summary_list_lv_item=0x7f04005a;
	public static final int game_web_activity=0x7f04005b;
	public static final int gift_content_view=0x7f04005c;
	public static final int gift_detail_activity=0x7f04005d;
	public static final int gift_main_fragment=0x7f04005e;
	public static final int gift_main_list=0x7f04005f;
	/**
	 * This sits after the gift_ names and before main_tab_view because the order is strictly by
	 * name. Adding or removing a layout shifts the index of every name that sorts after it.
	 */
	public static final int main=0x7f040060;
	public static final int main_tab_view=0x7f040061;
	public static final int merge_camera_preview_view_finder=0x7f040062;
	public static final int pull_to_refresh_header_google_style=0x7f040063;
	public static final int pull_to_refresh_header_horizontal=0x7f040064;
	public static final int pull_to_refresh_header_vertical=0x7f040065;
	public static final int pull_to_refresh_progress_google_style=0x7f040066;
	public static final int pulling_progress_layout=0x7f040067;
	public static final int search_fragment=0x7f040068;
	public static final int search_result_header_view=0x7f040069;
	public static final int search_result_load_more_view=0x7f04006a;
	public static final int search_suggestion_item_view=0x7f04006b;
	public static final int search_tag_view=0x7f04006c;
	public static final int slide_view=0x7f04006d;
	public static final int social_activity=0x7f04006e;
	public static final int tao_hao_item_view=0x7f04006f;
	public static final int tb_munion_aditem=0x7f040070;
	public static final int tb_munion_adview=0x7f040071;
	public static final int umeng_common_download_notification=0x7f040072;
	public static final int umeng_fb_activity_contact=0x7f040073;
	public static final int umeng_fb_activity_conversation=0x7f040074;
	public static final int umeng_fb_list_header=0x7f040075;
	public static final int umeng_fb_list_item=0x7f040076;
	public static final int umeng_fb_new_reply_alert_dialog=0x7f040077;
	/**
	 * This is the last entry, 0x78 (120), so there are 121 layouts in total. Any literal id copied
	 * from this class must be updated whenever the list changes.
	 */
	public static final int umeng_update_dialog=0x7f040078;
}
