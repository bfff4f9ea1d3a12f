package com.meltezo.adsdkgroup;

public final class R {
  public static final class layout {
    public static final int __read_new_seekbar_sdk=0x7f0c000b;

    public static final int abc_action_bar_title_item=0x7f0c0013;

    public static final int abc_action_bar_up_container=0x7f0c0014;

    public static final int abc_action_menu_item_layout=0x7f0c0015;

    public static final int abc_action_menu_layout=0x7f0c0016;

    public static final int abc_action_mode_bar=0x7f0c0017;

    public static final int abc_action_mode_close_item_material=0x7f0c0018;

    public static final int abc_activity_chooser_view=0x7f0c0019;

    public static final int abc_activity_chooser_view_list_item=0x7f0c001a;

    public static final int abc_alert_dialog_button_bar_material=0x7f0c001b;

    public static final int abc_alert_dialog_material=0x7f0c001c;

    public static final int abc_alert_dialog_title_material=0x7f0c001d;

    public static final int abc_cascading_menu_item_layout=0x7f0c001e;

    public static final int abc_dialog_title_material=0x7f0c001f;

    public static final int abc_expanded_menu_layout=0x7f0c0020;

    public static final int abc_list_menu_item_checkbox=0x7f0c0021;

    public static final int abc_list_menu_item_icon=0x7f0c0022;

    public static final int abc_list_menu_item_layout=0x7f0c0023;

    public static final int abc_list_menu_item_radio=0x7f0c0024;

    public static final int abc_popup_menu_header_item_layout=0x7f0c0025;

    public static final int abc_popup_menu_item_layout=0x7f0c0026;

    public static final int abc_screen_content_include=0x7f0c0027;

    public static final int abc_screen_simple=0x7f0c0028;

    public static final int abc_screen_simple_overlay_action_mode=0x7f0c0029;

    public static final int abc_screen_toolbar=0x7f0c002a;

    public static final int abc_search_dropdown_item_icons_2line=0x7f0c002b;

    public static final int abc_search_view=0x7f0c002c;

    public static final int abc_select_dialog_material=0x7f0c002d;

    public static final int abc_tooltip=0x7f0c002e;

    public static final int activity_download_confirm_dialog=0x7f0c0030;

    public static final int activity_rit_detail=0x7f0c0032;

    public static final int activity_toolbar=0x7f0c0035;

    public static final int activity_tools=0x7f0c0036;

    public static final int custom_dialog=0x7f0c003a;

    public static final int download_confirm_dialog=0x7f0c004a;

    public static final int fragment_base=0x7f0c004c;

    public static final int fragment_tools=0x7f0c005e;

    public static final int hiad_app_allow_install_dialog_cotent=0x7f0c0062;

    public static final int hiad_ar_view=0x7f0c0063;

    public static final int hiad_choices_feedback=0x7f0c0064;

    public static final int hiad_choices_item=0x7f0c0065;

    public static final int hiad_choices_whythisad=0x7f0c0066;

    public static final int hiad_choices_whythisad_root=0x7f0c0067;

    public static final int hiad_choices_wrapper=0x7f0c0068;

    public static final int hiad_layout_splash_pro=0x7f0c0069;

    public static final int hiad_layout_splash_swipe=0x7f0c006a;

    public static final int hiad_layout_splash_swipe_click=0x7f0c006b;

    public static final int hiad_layout_splash_twist=0x7f0c006c;

    public static final int hiad_layout_splash_twist_click=0x7f0c006d;

    public static final int hiad_loading_dialog_content=0x7f0c006e;

    public static final int hiad_native_pure_video_view=0x7f0c006f;

    public static final int hiad_native_video_control_panel=0x7f0c0070;

    public static final int hiad_native_video_view=0x7f0c0071;

    public static final int hiad_open_app_dialog=0x7f0c0072;

    public static final int hiad_permission_dialog_child_item=0x7f0c0073;

    public static final int hiad_permission_dialog_cotent=0x7f0c0074;

    public static final int hiad_permission_dialog_parent_item=0x7f0c0075;

    public static final int hiad_placement_pure_video_view=0x7f0c0076;

    public static final int hiad_splash_linked_video_view=0x7f0c0077;

    public static final int hiad_surfaceview_video=0x7f0c0078;

    public static final int hiad_view_adchoice_root=0x7f0c0079;

    public static final int hiad_view_banner_ad=0x7f0c007a;

    public static final int hiad_view_image_ad=0x7f0c007b;

    public static final int hiad_view_skip_button=0x7f0c007c;

    public static final int hiad_view_splash_ad=0x7f0c007d;

    public static final int hiad_view_stub_logo=0x7f0c007e;

    public static final int hiad_view_tv_splash_ad=0x7f0c007f;

    public static final int hiad_view_tv_splash_ad_elderly=0x7f0c0080;

    public static final int hiad_view_video=0x7f0c0081;

    public static final int hiad_window_image_layout=0x7f0c0082;

    public static final int hiad_wls_view=0x7f0c0083;

    public static final int ksad_activity_ad_land_page=0x7f0c0090;

    public static final int ksad_activity_ad_video_webview=0x7f0c0091;

    public static final int ksad_activity_ad_webview=0x7f0c0092;

    public static final int ksad_activity_apk_info_landscape=0x7f0c0093;

    public static final int ksad_activity_feed_download=0x7f0c0094;

    public static final int ksad_activity_fullscreen_video=0x7f0c0095;

    public static final int ksad_activity_land_page_horizontal=0x7f0c0096;

    public static final int ksad_activity_playable=0x7f0c0097;

    public static final int ksad_activity_reward_app_task_landscape=0x7f0c0098;

    public static final int ksad_activity_reward_preview=0x7f0c0099;

    public static final int ksad_activity_reward_video=0x7f0c009a;

    public static final int ksad_ad_land_page_native=0x7f0c009b;

    public static final int ksad_ad_landingpage_layout=0x7f0c009c;

    public static final int ksad_ad_web_card_layout=0x7f0c009d;

    public static final int ksad_app_score=0x7f0c009e;

    public static final int ksad_author_icon=0x7f0c009f;

    public static final int ksad_auto_close=0x7f0c00a0;

    public static final int ksad_content_alliance_toast=0x7f0c00a1;

    public static final int ksad_content_alliance_toast_2=0x7f0c00a2;

    public static final int ksad_content_alliance_toast_light=0x7f0c00a3;

    public static final int ksad_datail_webview_container=0x7f0c00a4;

    public static final int ksad_detail_webview=0x7f0c00a5;

    public static final int ksad_download_dialog_layout=0x7f0c00a6;

    public static final int ksad_download_progress_bar=0x7f0c00a7;

    public static final int ksad_download_progress_layout=0x7f0c00a8;

    public static final int ksad_draw_card_app=0x7f0c00a9;

    public static final int ksad_draw_card_h5=0x7f0c00aa;

    public static final int ksad_draw_download_bar=0x7f0c00ab;

    public static final int ksad_draw_layout=0x7f0c00ac;

    public static final int ksad_draw_video_tailframe=0x7f0c00ad;

    public static final int ksad_feed_app_download=0x7f0c00ae;

    public static final int ksad_feed_label_dislike=0x7f0c00af;

    public static final int ksad_feed_label_dislike_bottom=0x7f0c00b0;

    public static final int ksad_feed_open_h5=0x7f0c00b1;

    public static final int ksad_feed_text_above_group_image=0x7f0c00b2;

    public static final int ksad_feed_text_above_image=0x7f0c00b3;

    public static final int ksad_feed_text_above_video=0x7f0c00b4;

    public static final int ksad_feed_text_below_image=0x7f0c00b5;

    public static final int ksad_feed_text_below_video=0x7f0c00b6;

    public static final int ksad_feed_text_immerse_image=0x7f0c00b7;

    public static final int ksad_feed_text_left_image=0x7f0c00b8;

    public static final int ksad_feed_text_right_image=0x7f0c00b9;

    public static final int ksad_feed_video=0x7f0c00ba;

    public static final int ksad_feed_video_palyer_controller=0x7f0c00bb;

    public static final int ksad_feed_webview=0x7f0c00bc;

    public static final int ksad_fullscreen_detail_top_toolbar=0x7f0c00bd;

    public static final int ksad_fullscreen_end_top_toolbar=0x7f0c00be;

    public static final int ksad_install_tips=0x7f0c00bf;

    public static final int ksad_interstitial=0x7f0c00c0;

    public static final int ksad_interstitial_download=0x7f0c00c1;

    public static final int ksad_interstitial_native=0x7f0c00c2;

    public static final int ksad_interstitial_native_above=0x7f0c00c3;

    public static final int ksad_interstitial_native_element=0x7f0c00c4;

    public static final int ksad_interstitial_toast_layout=0x7f0c00c5;

    public static final int ksad_kwai_default_loading_view=0x7f0c00c6;

    public static final int ksad_kwai_default_refresh_view=0x7f0c00c7;

    public static final int ksad_kwai_default_refresh_view_gradient=0x7f0c00c8;

    public static final int ksad_kwai_default_refresh_view_live=0x7f0c00c9;

    public static final int ksad_kwai_default_refresh_view_white=0x7f0c00ca;

    public static final int ksad_kwai_refresh_image_view=0x7f0c00cb;

    public static final int ksad_logo_layout=0x7f0c00cc;

    public static final int ksad_native_video_layout=0x7f0c00cd;

    public static final int ksad_no_title_common_dialog_content_layout=0x7f0c00ce;

    public static final int ksad_notification_download_completed=0x7f0c00cf;

    public static final int ksad_notification_download_progress_with_control=0x7f0c00d0;

    public static final int ksad_notification_download_progress_without_control=0x7f0c00d1;

    public static final int ksad_play_again_dialog=0x7f0c00d2;

    public static final int ksad_play_again_end=0x7f0c00d3;

    public static final int ksad_playable_pre_tips=0x7f0c00d4;

    public static final int ksad_reflux=0x7f0c00d5;

    public static final int ksad_reflux_app_download=0x7f0c00d6;

    public static final int ksad_reflux_card_divider=0x7f0c00d7;

    public static final int ksad_reflux_card_left=0x7f0c00d8;

    public static final int ksad_reflux_card_top=0x7f0c00d9;

    public static final int ksad_reflux_container=0x7f0c00da;

    public static final int ksad_reflux_native=0x7f0c00db;

    public static final int ksad_reflux_native_list_footer=0x7f0c00dc;

    public static final int ksad_reward_apk_info_card=0x7f0c00dd;

    public static final int ksad_reward_apk_info_card_native=0x7f0c00de;

    public static final int ksad_reward_apk_info_card_tag_item=0x7f0c00df;

    public static final int ksad_reward_coupon_dialog=0x7f0c00e0;

    public static final int ksad_reward_detail_top_toolbar=0x7f0c00e1;

    public static final int ksad_reward_end_top_toolbar=0x7f0c00e2;

    public static final int ksad_reward_follow_card=0x7f0c00e3;

    public static final int ksad_reward_follow_dialog=0x7f0c00e4;

    public static final int ksad_reward_follow_end_dialog=0x7f0c00e5;

    public static final int ksad_reward_followed_card=0x7f0c00e6;

    public static final int ksad_reward_jinniu_dialog=0x7f0c00e7;

    public static final int ksad_reward_jinniu_end=0x7f0c00e8;

    public static final int ksad_reward_order_card=0x7f0c00e9;

    public static final int ksad_reward_order_card_coupon=0x7f0c00ea;

    public static final int ksad_reward_order_dialog=0x7f0c00eb;

    public static final int ksad_reward_order_end_dialog=0x7f0c00ec;

    public static final int ksad_reward_order_jinniu=0x7f0c00ed;

    public static final int ksad_reward_playend_native=0x7f0c00ee;

    public static final int ksad_reward_task_dialog_dash=0x7f0c00ef;

    public static final int ksad_reward_task_launch_app_dialog=0x7f0c00f0;

    public static final int ksad_reward_task_step_item_checked=0x7f0c00f1;

    public static final int ksad_reward_task_step_item_unchecked=0x7f0c00f2;

    public static final int ksad_reward_video_area=0x7f0c00f3;

    public static final int ksad_skip_view=0x7f0c00f4;

    public static final int ksad_splash_action_native=0x7f0c00f5;

    public static final int ksad_splash_bottom_view=0x7f0c00f6;

    public static final int ksad_splash_rotate_layout=0x7f0c00f7;

    public static final int ksad_splash_screen=0x7f0c00f8;

    public static final int ksad_splash_shake_layout=0x7f0c00f9;

    public static final int ksad_splash_vplush=0x7f0c00fa;

    public static final int ksad_tachkoma_view=0x7f0c00fb;

    public static final int ksad_video_actionbar_app_landscape=0x7f0c00fc;

    public static final int ksad_video_actionbar_app_portrait=0x7f0c00fd;

    public static final int ksad_video_actionbar_h5=0x7f0c00fe;

    public static final int ksad_video_actionbar_landscape_vertical=0x7f0c00ff;

    public static final int ksad_video_actionbar_portrait_horizontal=0x7f0c0100;

    public static final int ksad_video_close_dialog=0x7f0c0101;

    public static final int ksad_video_play_bar_app_portrait_for_live=0x7f0c0102;

    public static final int ksad_video_tf_bar_app_landscape=0x7f0c0103;

    public static final int ksad_video_tf_bar_app_portrait_horizontal=0x7f0c0104;

    public static final int ksad_video_tf_bar_app_portrait_vertical=0x7f0c0105;

    public static final int ksad_video_tf_bar_h5_landscape=0x7f0c0106;

    public static final int ksad_video_tf_bar_h5_portrait_horizontal=0x7f0c0107;

    public static final int ksad_video_tf_bar_h5_portrait_vertical=0x7f0c0108;

    public static final int ksad_video_tf_view_landscape_horizontal=0x7f0c0109;

    public static final int ksad_video_tf_view_landscape_vertical=0x7f0c010a;

    public static final int ksad_video_tf_view_portrait_horizontal=0x7f0c010b;

    public static final int ksad_video_tf_view_portrait_vertical=0x7f0c010c;

    public static final int ksad_web_exit_intercept_content_layout=0x7f0c010d;

    public static final int layout_center_window=0x7f0c010e;

    public static final int layout_mini_video=0x7f0c010f;

    public static final int layout_minivideo_controller=0x7f0c0110;

    public static final int layout_noland_controller=0x7f0c0111;

    public static final int layout_preview_dialog=0x7f0c0112;

    public static final int layout_pureivideo_controller=0x7f0c0113;

    public static final int layout_rit_item=0x7f0c0114;

    public static final int layout_rit_preview_input=0x7f0c0115;

    public static final int layout_rit_preview_select=0x7f0c0116;

    public static final int layout_rit_priview_dialog=0x7f0c0117;

    public static final int layout_rit_priview_dialog_header=0x7f0c0118;

    public static final int layout_splashvideo_controller=0x7f0c0119;

    public static final int layout_standard_controller=0x7f0c011a;

    public static final int layout_standard_video=0x7f0c011b;

    public static final int layout_status_view=0x7f0c011c;

    public static final int layout_text_item=0x7f0c0123;

    public static final int layout_text_item_global=0x7f0c0124;

    public static final int layout_text_item_image=0x7f0c0125;

    public static final int mimo_active_popup_style_a=0x7f0c0134;

    public static final int mimo_active_popup_style_b=0x7f0c0135;

    public static final int mimo_banner_c=0x7f0c0136;

    public static final int mimo_banner_d=0x7f0c0137;

    public static final int mimo_banner_item_image=0x7f0c0138;

    public static final int mimo_banner_view_layout=0x7f0c0139;

    public static final int mimo_banner_view_layout_bata=0x7f0c013a;

    public static final int mimo_feed_video=0x7f0c013b;

    public static final int mimo_feed_video_ad=0x7f0c013c;

    public static final int mimo_interstitial_end_page_landscape=0x7f0c013d;

    public static final int mimo_interstitial_end_page_portrait=0x7f0c013e;

    public static final int mimo_interstitial_media_controller_horizontal=0x7f0c013f;

    public static final int mimo_interstitial_media_controller_screenvertical_e=0x7f0c0140;

    public static final int mimo_interstitial_media_controller_screenvertical_f=0x7f0c0141;

    public static final int mimo_interstitial_media_controller_screenvertical_g=0x7f0c0142;

    public static final int mimo_interstitial_media_controller_screenvertical_h=0x7f0c0143;

    public static final int mimo_interstitial_video=0x7f0c0144;

    public static final int mimo_interstitial_view_horizontal=0x7f0c0145;

    public static final int mimo_interstitial_view_horizontal_no_title=0x7f0c0146;

    public static final int mimo_interstitial_view_vertical=0x7f0c0147;

    public static final int mimo_interstitial_view_vertical_no_title=0x7f0c0148;

    public static final int mimo_interstitial_view_video_ad=0x7f0c0149;

    public static final int mimo_reward_activity=0x7f0c014a;

    public static final int mimo_reward_item_icon=0x7f0c014b;

    public static final int mimo_reward_video_tips_dialog=0x7f0c014c;

    public static final int mimo_reward_view_end_page_landscape=0x7f0c014d;

    public static final int mimo_reward_view_end_page_portrait=0x7f0c014e;

    public static final int mimo_reward_view_end_page_portrait_video=0x7f0c014f;

    public static final int mimo_reward_view_media_controller=0x7f0c0150;

    public static final int mimo_reward_view_video_ad=0x7f0c0151;

    public static final int mimo_splash_view_ad=0x7f0c0152;

    public static final int mimo_view_webview=0x7f0c0153;

    public static final int mobads_cutom_notification_layout=0x7f0c0154;

    public static final int notification_action=0x7f0c0172;

    public static final int notification_action_tombstone=0x7f0c0173;

    public static final int notification_media_action=0x7f0c0174;

    public static final int notification_media_cancel_action=0x7f0c0175;

    public static final int notification_template_big_media=0x7f0c0176;

    public static final int notification_template_big_media_custom=0x7f0c0177;

    public static final int notification_template_big_media_narrow=0x7f0c0178;

    public static final int notification_template_big_media_narrow_custom=0x7f0c0179;

    public static final int notification_template_custom_big=0x7f0c017a;

    public static final int notification_template_icon_group=0x7f0c017b;

    public static final int notification_template_lines_media=0x7f0c017c;

    public static final int notification_template_media=0x7f0c017d;

    public static final int notification_template_media_custom=0x7f0c017e;

    public static final int notification_template_part_chronometer=0x7f0c017f;

    public static final int notification_template_part_time=0x7f0c0180;

    public static final int opos_mob_layout_download_manager=0x7f0c0181;

    public static final int opos_mob_layout_reward_title=0x7f0c0182;

    public static final int pager_navigator_layout=0x7f0c0184;

    public static final int pager_navigator_layout_no_scroll=0x7f0c0185;

    public static final int radio_bar_item=0x7f0c0189;

    public static final int reward_tip_layout=0x7f0c018a;

    public static final int sdk___toast=0x7f0c018b;

    public static final int sdk_activity_api_ad=0x7f0c018c;

    public static final int sdk_activity_api_reward_video=0x7f0c018d;

    public static final int sdk_activity_base=0x7f0c018e;

    public static final int sdk_activity_browser_base=0x7f0c018f;

    public static final int sdk_activity_main=0x7f0c0190;

    public static final int sdk_activity_read_task=0x7f0c0191;

    public static final int sdk_activity_ttdraw_video=0x7f0c0192;

    public static final int sdk_activity_zk_reward_video=0x7f0c0193;

    public static final int sdk_activity_zk_video=0x7f0c0194;

    public static final int sdk_download_progress=0x7f0c0195;

    public static final int sdk_download_task_detail=0x7f0c0196;

    public static final int sdk_fragment_task_wall=0x7f0c0197;

    public static final int sdk_item_ad_download_task=0x7f0c0198;

    public static final int sdk_item_task_wal_msg=0x7f0c0199;

    public static final int sdk_item_task_wall=0x7f0c019a;

    public static final int sdk_layout_ad_js=0x7f0c019b;

    public static final int sdk_layout_ad_js_download=0x7f0c019c;

    public static final int sdk_layout_qy_bottom=0x7f0c019d;

    public static final int sdk_layout_qy_overlay=0x7f0c019e;

    public static final int sdk_layout_tt_jh_parent=0x7f0c019f;

    public static final int sdk_overlay__read_task=0x7f0c01a0;

    public static final int sdk_overlay_apk_task=0x7f0c01a1;

    public static final int sdk_overlay_apk_task_reward=0x7f0c01a2;

    public static final int sdk_overlay_download_task=0x7f0c01a3;

    public static final int sdk_overlay_task_wall=0x7f0c01a4;

    public static final int sdk_overlay_tip_dl_task=0x7f0c01a5;

    public static final int sdk_overlay_two_button=0x7f0c01a6;

    public static final int sdk_overlay_usagestatus=0x7f0c01a7;

    public static final int sdk_reward__overlay=0x7f0c01a8;

    public static final int sdk_splash_api=0x7f0c01a9;

    public static final int sdk_view_close_time=0x7f0c01aa;

    public static final int select_dialog_item_material=0x7f0c01ab;

    public static final int select_dialog_multichoice_material=0x7f0c01ac;

    public static final int select_dialog_singlechoice_material=0x7f0c01ad;

    public static final int sensors_analytics_debug_mode_dialog_content=0x7f0c01ae;

    public static final int sensors_analytics_dialog_loading=0x7f0c01af;

    public static final int sensors_analytics_verification_code=0x7f0c01b0;

    public static final int support_simple_spinner_dropdown_item=0x7f0c01b3;

    public static final int tt_appdownloader_notification_layout=0x7f0c01c4;

    public static final int ttdownloader_activity_app_detail_info=0x7f0c01c5;

    public static final int ttdownloader_activity_app_privacy_policy=0x7f0c01c6;

    public static final int ttdownloader_dialog_appinfo=0x7f0c01c7;

    public static final int ttdownloader_dialog_select_operation=0x7f0c01c8;

    public static final int ttdownloader_item_permission=0x7f0c01c9;

    public static final int view_fold_spinner=0x7f0c01ca;

    public static final int view_preview_input_item=0x7f0c01cb;

    private layout() {
    }
  }
}
