/*
 * Maps each drawable resource name to the int id that Android resource lookups such as
 * Resources.getDrawable or ContextCompat.getDrawable expect. Nothing here runs: the class holds
 * only public static final int constants and a private constructor, so it is used solely through
 * static field reads like R$drawable.ic_back. Each value packs three parts: a package byte 0x7f, a
 * type byte 0x07 shared by every field here, and a 16-bit entry index. Read in declaration order,
 * the names rise in character-code order and the entry index rises by exactly one per field, so no
 * two fields share a value. There is no shared state and no call order to respect.
 */
package com.quaroza.jnhy;

/**
 * Declared final and given only a private constructor, so the class can be neither subclassed nor
 * instantiated; it serves only as a namespace for its 728 constants. Each field is a compile-time
 * constant, so Java copies its value into any class that reads it when that class is compiled. A
 * changed value here therefore reaches callers only after they are recompiled. A value that
 * matches no entry in the running app's resource table makes Resources.getDrawable throw
 * Resources.NotFoundException instead of returning a drawable.
 */
public final class R$drawable {
  /**
   * Worked breakdown of the first value, 0x7f070006: the top byte 0x7f is the package, the next
   * byte 0x07 is the resource type, and the low 16 bits 0x0006 are the entry index. Each later
   * field keeps 0x7f07 and adds one to the entry. The abc_ names run from here to abc_vector_test
   * at 0x7f070054. That is 0x54 - 0x06 = 0x4e = 78 steps, so 79 fields in total.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
  public static final int abc_action_bar_item_background_material = 0x7f070007;
  public static final int abc_btn_borderless_material = 0x7f070008;
  public static final int abc_btn_check_material = 0x7f070009;
  public static final int abc_btn_check_material_anim = 0x7f07000a;
  /**
   * Suffixes _000 and _015 differ by fifteen, yet their ids 0x7f07000b and 0x7f07000c differ by
   * one. An id follows a name's position in the sorted list, not any number inside the name, so
   * arithmetic on a suffix cannot yield another field's id.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;
  public static final int abc_btn_colored_material = 0x7f07000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f07000e;
  public static final int abc_btn_radio_material = 0x7f07000f;
  public static final int abc_btn_radio_material_anim = 0x7f070010;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;
  /**
   * Same rule with five-digit suffixes. _00001 and _00012 sit at entries 0x13 and 0x14, adjacent
   * because no other name sorts between them.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;
  public static final int abc_cab_background_internal_bg = 0x7f070015;
  public static final int abc_cab_background_top_material = 0x7f070016;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070017;
  public static final int abc_control_background_material = 0x7f070018;
  public static final int abc_dialog_material_background = 0x7f070019;
  public static final int abc_edit_text_material = 0x7f07001a;
  public static final int abc_ic_ab_back_material = 0x7f07001b;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;
  public static final int abc_ic_clear_material = 0x7f07001d;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;
  public static final int abc_ic_go_search_api_material = 0x7f07001f;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;
  public static final int abc_ic_menu_overflow_material = 0x7f070022;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070025;
  public static final int abc_ic_search_api_material = 0x7f070026;
  public static final int abc_ic_voice_search_api_material = 0x7f070027;
  public static final int abc_item_background_holo_dark = 0x7f070028;
  public static final int abc_item_background_holo_light = 0x7f070029;
  /**
   * abc_list_divider_material sorts ahead of abc_list_divider_mtrl_alpha because 'a' (0x61)
   * precedes 't' (0x74) at the first differing character. It therefore takes the lower entry, 0x2a
   * against 0x2b.
   */
  public static final int abc_list_divider_material = 0x7f07002a;
  public static final int abc_list_divider_mtrl_alpha = 0x7f07002b;
  public static final int abc_list_focused_holo = 0x7f07002c;
  public static final int abc_list_longpressed_holo = 0x7f07002d;
  public static final int abc_list_pressed_holo_dark = 0x7f07002e;
  public static final int abc_list_pressed_holo_light = 0x7f07002f;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070030;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070031;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070032;
  public static final int abc_list_selector_disabled_holo_light = 0x7f070033;
  public static final int abc_list_selector_holo_dark = 0x7f070034;
  public static final int abc_list_selector_holo_light = 0x7f070035;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;
  public static final int abc_popup_background_mtrl_mult = 0x7f070037;
  public static final int abc_ratingbar_indicator_material = 0x7f070038;
  public static final int abc_ratingbar_material = 0x7f070039;
  public static final int abc_ratingbar_small_material = 0x7f07003a;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;
  /**
   * Another pair whose numeric suffixes (000 and 005) are not adjacent as numbers but whose
   * entries (0x3c, 0x3d) are, since order comes from character comparison of whole names.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003f;
  public static final int abc_seekbar_thumb_material = 0x7f070040;
  public static final int abc_seekbar_tick_mark_material = 0x7f070041;
  public static final int abc_seekbar_track_material = 0x7f070042;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070043;
  public static final int abc_spinner_textfield_background_material = 0x7f070044;
  public static final int abc_star_black_48dp = 0x7f070045;
  public static final int abc_star_half_black_48dp = 0x7f070046;
  public static final int abc_switch_thumb_material = 0x7f070047;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070048;
  public static final int abc_tab_indicator_material = 0x7f070049;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004a;
  public static final int abc_text_cursor_material = 0x7f07004b;
  public static final int abc_text_select_handle_left_mtrl = 0x7f07004c;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f07004d;
  public static final int abc_text_select_handle_right_mtrl = 0x7f07004e;
  /**
   * abc_text_select_handle_right_mtrl (0x4e) comes before every abc_textfield_ name. At the fifth
   * character of "text_" against "textf", '_' (0x5f) is lower than 'f' (0x66). The
   * underscore-versus-letter rule explains most places where a shorter word group sorts first.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004f;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070050;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070052;
  public static final int abc_textfield_search_material = 0x7f070053;
  public static final int abc_vector_test = 0x7f070054;
  /**
   * The entry count carries straight across prefix groups: abc_vector_test ends at 0x54 and
   * actionbar_action_bg takes 0x55. The sequence never restarts for a new prefix, so all 728
   * entries lie between 0x0006 and 0x02dd.
   */
  public static final int actionbar_action_bg = 0x7f070055;
  public static final int actionbar_bg = 0x7f070056;
  public static final int agreement_check_selector = 0x7f070057;
  public static final int arrow_down = 0x7f070058;
  public static final int arrow_go_out = 0x7f070059;
  public static final int arrow_right = 0x7f07005a;
  public static final int arrow_up = 0x7f07005b;
  /**
   * avatar_default (0x5c) and the default_avatar1 to default_avatar3 fields further down are
   * separate constants with distinct ids. Because entries strictly increase, no two names in the
   * class ever resolve to the same value.
   */
  public static final int avatar_default = 0x7f07005c;
  public static final int avd_hide_password = 0x7f07005d;
  public static final int avd_show_password = 0x7f07005e;
  public static final int base_network_error = 0x7f07005f;
  public static final int base_toast_bg = 0x7f070060;
  public static final int battery_level = 0x7f070061;
  public static final int bd_bg_blur_white = 0x7f070062;
  public static final int bd_bg_square_round_corner_blue = 0x7f070063;
  public static final int bd_progress_bar_horizontal_blue = 0x7f070064;
  public static final int bg_bt_turn_red = 0x7f070065;
  /**
   * The three bg_button_ names differ first at a digit or letter. '4' (0x34) sorts below 'c'
   * (0x63), which sorts below 'f' (0x66), giving entries 0x66, 0x67 and 0x68 in that order. Digits
   * always precede lowercase letters in this ordering.
   */
  public static final int bg_button_4777e1_to_355db6 = 0x7f070066;
  public static final int bg_button_c7c7c7 = 0x7f070067;
  public static final int bg_button_ff7441_to_ff9f47 = 0x7f070068;
  public static final int bg_center_window = 0x7f070069;
  public static final int bg_default_placeholder = 0x7f07006a;
  public static final int bg_et = 0x7f07006b;
  public static final int bg_toolbar = 0x7f07006c;
  public static final int browser_progress_bg = 0x7f07006d;
  /**
   * btn (0x6e) precedes every btn_ name. When one name is a full prefix of another, the shorter
   * one compares lower and takes the smaller entry; btn_checkbox_checked_mtrl follows at 0x6f.
   */
  public static final int btn = 0x7f07006e;
  public static final int btn_checkbox_checked_mtrl = 0x7f07006f;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070070;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070071;
  /**
   * The four btn_checkbox_ names and the four btn_radio_ names each form a contiguous block, 0x6f
   * to 0x72 and 0x73 to 0x76. Names sharing a long prefix always land in one unbroken run of ids.
   */
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070072;
  public static final int btn_radio_off_mtrl = 0x7f070073;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070074;
  public static final int btn_radio_on_mtrl = 0x7f070075;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070076;
  /**
   * c_body_66fc3b40_r30 (0x77) sorts before c_body_fc3b40_r30 (0x78) because '6' (0x36) is lower
   * than 'f' (0x66). The hex-looking parts of these names are compared as plain characters, never
   * as numbers.
   */
  public static final int c_body_66fc3b40_r30 = 0x7f070077;
  public static final int c_body_fc3b40_r30 = 0x7f070078;
  public static final int c_body_white_r12 = 0x7f070079;
  public static final int c_border_emphasis_c = 0x7f07007a;
  public static final int c_border_task_wall_bt_or = 0x7f07007b;
  public static final int clear_button_bg = 0x7f07007c;
  public static final int clear_button_bg_enable = 0x7f07007d;
  public static final int clear_button_bg_selector = 0x7f07007e;
  public static final int clear_button_text_selector = 0x7f07007f;
  /**
   * default_avatar1, 2 and 3 take entries 0x80, 0x81 and 0x82. Single-digit suffixes of equal
   * width keep numeric order and character order the same, so here the suffix does track the id.
   */
  public static final int default_avatar1 = 0x7f070080;
  public static final int default_avatar2 = 0x7f070081;
  public static final int default_avatar3 = 0x7f070082;
  public static final int design_fab_background = 0x7f070083;
  public static final int design_ic_visibility = 0x7f070084;
  public static final int design_ic_visibility_off = 0x7f070085;
  public static final int design_password_eye = 0x7f070086;
  public static final int design_snackbar_background = 0x7f070087;
  public static final int divider = 0x7f070088;
  public static final int download_confirm_background_confirm = 0x7f070089;
  public static final int download_confirm_background_landscape = 0x7f07008a;
  public static final int download_confirm_background_portrait = 0x7f07008b;
  public static final int ensure_button_bg = 0x7f07008c;
  /**
   * The gdt_ block runs from 0x7f07008d to 0x7f0700a8. That is 0xa8 - 0x8d = 0x1b = 27 steps, so
   * 28 constants.
   */
  public static final int gdt_ic_back = 0x7f07008d;
  public static final int gdt_ic_browse = 0x7f07008e;
  public static final int gdt_ic_download = 0x7f07008f;
  public static final int gdt_ic_enter_fullscreen = 0x7f070090;
  public static final int gdt_ic_exit_fullscreen = 0x7f070091;
  public static final int gdt_ic_express_back_to_port = 0x7f070092;
  public static final int gdt_ic_express_close = 0x7f070093;
  public static final int gdt_ic_express_enter_fullscreen = 0x7f070094;
  public static final int gdt_ic_express_pause = 0x7f070095;
  public static final int gdt_ic_express_play = 0x7f070096;
  public static final int gdt_ic_express_volume_off = 0x7f070097;
  public static final int gdt_ic_express_volume_on = 0x7f070098;
  /**
   * gdt_ic_gesture_ names fall between gdt_ic_express_volume_on and gdt_ic_native_back because 'g'
   * lies between 'e' and 'n'. This keeps the three gesture ids adjacent at 0x99, 0x9a and 0x9b.
   */
  public static final int gdt_ic_gesture_arrow_down = 0x7f070099;
  public static final int gdt_ic_gesture_arrow_right = 0x7f07009a;
  public static final int gdt_ic_gesture_hand = 0x7f07009b;
  public static final int gdt_ic_native_back = 0x7f07009c;
  public static final int gdt_ic_native_download = 0x7f07009d;
  public static final int gdt_ic_native_volume_off = 0x7f07009e;
  public static final int gdt_ic_native_volume_on = 0x7f07009f;
  public static final int gdt_ic_pause = 0x7f0700a0;
  public static final int gdt_ic_play = 0x7f0700a1;
  public static final int gdt_ic_progress_thumb_normal = 0x7f0700a2;
  public static final int gdt_ic_replay = 0x7f0700a3;
  public static final int gdt_ic_seekbar_background = 0x7f0700a4;
  public static final int gdt_ic_seekbar_progress = 0x7f0700a5;
  public static final int gdt_ic_video_detail_close = 0x7f0700a6;
  public static final int gdt_ic_volume_off = 0x7f0700a7;
  public static final int gdt_ic_volume_on = 0x7f0700a8;
  public static final int gold_master_progress_bg = 0x7f0700a9;
  /**
   * The hiad_ block covers 0x7f0700aa to 0x7f0700db. That is 0x31 = 49 steps, so 50 constants,
   * with gold_master_progress_bg alone at 0xa9 just before it.
   */
  public static final int hiad_allow_install_checkbox_bg = 0x7f0700aa;
  public static final int hiad_allow_install_close = 0x7f0700ab;
  public static final int hiad_app_allow_install_dialog_bg = 0x7f0700ac;
  public static final int hiad_app_allow_install_dialog_btn_bg = 0x7f0700ad;
  /**
   * Each _hm name directly follows its shorter twin, as in installing at 0xae and installing_hm at
   * 0xaf. This follows the rule that a name which is a full prefix of another sorts first.
   */
  public static final int hiad_app_down_btn_installing = 0x7f0700ae;
  public static final int hiad_app_down_btn_installing_hm = 0x7f0700af;
  public static final int hiad_app_down_btn_normal = 0x7f0700b0;
  public static final int hiad_app_down_btn_normal_hm = 0x7f0700b1;
  public static final int hiad_app_down_btn_processing = 0x7f0700b2;
  public static final int hiad_app_down_btn_processing_hm = 0x7f0700b3;
  public static final int hiad_arrow_scan = 0x7f0700b4;
  public static final int hiad_banner_close_btn = 0x7f0700b5;
  public static final int hiad_banner_skip_whythisad = 0x7f0700b6;
  public static final int hiad_bg_ad_label = 0x7f0700b7;
  public static final int hiad_bg_permission_circle = 0x7f0700b8;
  public static final int hiad_bg_skip_text = 0x7f0700b9;
  public static final int hiad_box_checked = 0x7f0700ba;
  public static final int hiad_box_uncheck = 0x7f0700bb;
  public static final int hiad_btn_continue = 0x7f0700bc;
  public static final int hiad_btn_continue_pressed = 0x7f0700bd;
  public static final int hiad_btn_splash = 0x7f0700be;
  public static final int hiad_chevron_right = 0x7f0700bf;
  public static final int hiad_choices_adchoice = 0x7f0700c0;
  public static final int hiad_choices_feedback_background = 0x7f0700c1;
  public static final int hiad_choices_feedback_close = 0x7f0700c2;
  public static final int hiad_choices_feedback_focus = 0x7f0700c3;
  public static final int hiad_choices_feedback_normal = 0x7f0700c4;
  public static final int hiad_choices_feedback_press = 0x7f0700c5;
  public static final int hiad_choices_feedback_special = 0x7f0700c6;
  public static final int hiad_choices_feedback_x = 0x7f0700c7;
  public static final int hiad_choices_whythisad_x = 0x7f0700c8;
  public static final int hiad_default_slogan = 0x7f0700c9;
  public static final int hiad_hm_bg_ad_label = 0x7f0700ca;
  public static final int hiad_hm_bg_skip_text = 0x7f0700cb;
  public static final int hiad_hm_close_btn = 0x7f0700cc;
  public static final int hiad_hm_info = 0x7f0700cd;
  public static final int hiad_ic_pro_icon = 0x7f0700ce;
  public static final int hiad_pause = 0x7f0700cf;
  public static final int hiad_play = 0x7f0700d0;
  public static final int hiad_scan = 0x7f0700d1;
  public static final int hiad_selector_bg_btn_continue = 0x7f0700d2;
  public static final int hiad_selector_ic_sound_check = 0x7f0700d3;
  public static final int hiad_shake_phone = 0x7f0700d4;
  public static final int hiad_splash_circle_bg = 0x7f0700d5;
  public static final int hiad_splash_pro_bg = 0x7f0700d6;
  public static final int hiad_splash_pro_bg_scan = 0x7f0700d7;
  public static final int hiad_swipe_arrow = 0x7f0700d8;
  public static final int hiad_video_buffer_progress = 0x7f0700d9;
  public static final int hiad_video_mute = 0x7f0700da;
  public static final int hiad_video_unmute = 0x7f0700db;
  /**
   * The ic_ names run 0xdc to 0xee. icon_ok follows at 0xef because '_' (0x5f) in "ic_" sorts
   * below 'o' (0x6f) in "ico", and item_ names come after both.
   */
  public static final int ic_back = 0x7f0700dc;
  public static final int ic_check_selector = 0x7f0700dd;
  public static final int ic_clock_black_24dp = 0x7f0700de;
  public static final int ic_download_confirm_close = 0x7f0700df;
  public static final int ic_fl = 0x7f0700e0;
  public static final int ic_home = 0x7f0700e1;
  public static final int ic_icon_delete = 0x7f0700e2;
  public static final int ic_keyboard_black_24dp = 0x7f0700e3;
  public static final int ic_launcher = 0x7f0700e4;
  public static final int ic_mine = 0x7f0700e5;
  /**
   * ic_mtrl_checked_circle (0xe6) precedes the three ic_mtrl_chip_ names (0xe7 to 0xe9). At the
   * first difference "che" meets "chi", and 'e' is lower than 'i'.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0700e6;
  public static final int ic_mtrl_chip_checked_black = 0x7f0700e7;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700e8;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700e9;
  /**
   * ic_nj, ic_njj and ic_ny take 0xea, 0xeb and 0xec. "nj" is a prefix of "njj" and so sorts
   * first, and 'j' is lower than 'y'.
   */
  public static final int ic_nj = 0x7f0700ea;
  public static final int ic_njj = 0x7f0700eb;
  public static final int ic_ny = 0x7f0700ec;
  public static final int ic_stat_bd_notif_download = 0x7f0700ed;
  public static final int ic_video = 0x7f0700ee;
  public static final int icon_ok = 0x7f0700ef;
  public static final int item_head = 0x7f0700f0;
  public static final int item_select = 0x7f0700f1;
  public static final int item_unselect = 0x7f0700f2;
  /**
   * The ksad_ block is the largest here. It runs from 0x7f0700f3 to 0x7f07023a: 0x23a - 0xf3 = 327
   * steps, so 328 constants, about 45 percent of the 728 fields.
   */
  public static final int ksad_ad_dislike_bottom = 0x7f0700f3;
  public static final int ksad_ad_dislike_gray = 0x7f0700f4;
  public static final int ksad_ad_dislike_white = 0x7f0700f5;
  public static final int ksad_app_score_gray = 0x7f0700f6;
  public static final int ksad_app_score_half = 0x7f0700f7;
  public static final int ksad_app_score_yellow = 0x7f0700f8;
  public static final int ksad_arrow_left = 0x7f0700f9;
  public static final int ksad_author_icon_bg = 0x7f0700fa;
  public static final int ksad_compliance_view_bg = 0x7f0700fb;
  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0700fc;
  public static final int ksad_coupon_dialog_bg = 0x7f0700fd;
  public static final int ksad_default_app_icon = 0x7f0700fe;
  /**
   * Edge case in the arithmetic: this entry is 0x00ff and the next field is 0x0100. The entry part
   * is 16 bits wide, so the carry stays inside it and the type byte 0x07 is untouched, giving
   * 0x7f070100 rather than any change to the 0x7f07 prefix.
   */
  public static final int ksad_download_progress_mask_bg = 0x7f0700ff;
  public static final int ksad_draw_bottom_bg = 0x7f070100;
  public static final int ksad_draw_card_close = 0x7f070101;
  public static final int ksad_draw_card_white_bg = 0x7f070102;
  public static final int ksad_draw_concert_light_bg = 0x7f070103;
  public static final int ksad_draw_convert_light_press = 0x7f070104;
  public static final int ksad_draw_convert_light_unpress = 0x7f070105;
  public static final int ksad_draw_convert_normal_bg = 0x7f070106;
  public static final int ksad_draw_download_progress = 0x7f070107;
  public static final int ksad_feed_app_download_before_bg = 0x7f070108;
  public static final int ksad_feed_download_progress = 0x7f070109;
  public static final int ksad_feed_immerse_image_bg = 0x7f07010a;
  public static final int ksad_ic_arrow_right = 0x7f07010b;
  public static final int ksad_ic_fire = 0x7f07010c;
  public static final int ksad_ic_reflux_recommend = 0x7f07010d;
  public static final int ksad_ic_rotate_line = 0x7f07010e;
  public static final int ksad_ic_rotate_phone = 0x7f07010f;
  public static final int ksad_ic_shake_hand = 0x7f070110;
  public static final int ksad_ic_shake_phone = 0x7f070111;
  public static final int ksad_icon_auto_close = 0x7f070112;
  public static final int ksad_install_tips_bg = 0x7f070113;
  public static final int ksad_install_tips_btn_install_bg = 0x7f070114;
  public static final int ksad_install_tips_ic_close = 0x7f070115;
  public static final int ksad_interstitial_actionbar_app_progress = 0x7f070116;
  public static final int ksad_interstitial_btn_bg = 0x7f070117;
  public static final int ksad_interstitial_btn_voice = 0x7f070118;
  public static final int ksad_interstitial_close = 0x7f070119;
  public static final int ksad_interstitial_mute = 0x7f07011a;
  public static final int ksad_interstitial_playable_timer_bg = 0x7f07011b;
  public static final int ksad_interstitial_toast_bg = 0x7f07011c;
  public static final int ksad_interstitial_toast_logo = 0x7f07011d;
  public static final int ksad_interstitial_unmute = 0x7f07011e;
  public static final int ksad_interstitial_video_play = 0x7f07011f;
  public static final int ksad_jinniu_light_sweep = 0x7f070120;
  /**
   * The doubled prefix ksad_ksad_ sorts between ksad_jinniu_light_sweep and
   * ksad_kwai_loading_view_gradient. Comparing after the first "ksad_", "ks" falls between "ji"
   * and "kw", so these three names hold 0x121 to 0x123.
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f070121;
  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f070122;
  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f070123;
  public static final int ksad_kwai_loading_view_gradient = 0x7f070124;
  public static final int ksad_kwai_loading_view_gray = 0x7f070125;
  public static final int ksad_kwai_loading_view_live = 0x7f070126;
  public static final int ksad_kwai_loading_view_white = 0x7f070127;
  public static final int ksad_live_top_back = 0x7f070128;
  public static final int ksad_loading_entry = 0x7f070129;
  public static final int ksad_logo_gray = 0x7f07012a;
  public static final int ksad_logo_white = 0x7f07012b;
  /**
   * ksad_message_toast_2_bg (0x12c) precedes ksad_message_toast_bg (0x12d) because '2' (0x32)
   * sorts below 'b' (0x62).
   */
  public static final int ksad_message_toast_2_bg = 0x7f07012c;
  public static final int ksad_message_toast_bg = 0x7f07012d;
  public static final int ksad_native_video_duration_bg = 0x7f07012e;
  /**
   * The navi_ and navigation_ names hold 0x12f to 0x134. Both navi_ names come first because '_'
   * sorts below 'g' at the fifth character.
   */
  public static final int ksad_navi_back_selector = 0x7f07012f;
  public static final int ksad_navi_close_selector = 0x7f070130;
  public static final int ksad_navigation_back = 0x7f070131;
  public static final int ksad_navigation_back_pressed = 0x7f070132;
  public static final int ksad_navigation_close = 0x7f070133;
  public static final int ksad_navigation_close_pressed = 0x7f070134;
  public static final int ksad_notification_control_btn_bg_checked = 0x7f070135;
  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f070136;
  public static final int ksad_notification_default_icon = 0x7f070137;
  public static final int ksad_notification_install_bg = 0x7f070138;
  public static final int ksad_notification_progress = 0x7f070139;
  public static final int ksad_notification_small_icon = 0x7f07013a;
  public static final int ksad_page_close = 0x7f07013b;
  public static final int ksad_photo_default_author_icon = 0x7f07013c;
  public static final int ksad_play_again_dialog_img = 0x7f07013d;
  public static final int ksad_play_again_dialog_img_bg = 0x7f07013e;
  public static final int ksad_playable_pre_tips_bg = 0x7f07013f;
  public static final int ksad_reflux_actionbar_bg = 0x7f070140;
  public static final int ksad_reflux_card_cover = 0x7f070141;
  public static final int ksad_reflux_card_divider = 0x7f070142;
  public static final int ksad_reflux_left_app_download_before_bg = 0x7f070143;
  public static final int ksad_reflux_left_download_progress = 0x7f070144;
  public static final int ksad_reflux_title_bg = 0x7f070145;
  public static final int ksad_reflux_top_app_download_before_bg = 0x7f070146;
  public static final int ksad_reflux_top_download_progress = 0x7f070147;
  /**
   * Four numbered series of 40 names each start here, gradient, grey, live and white, with
   * suffixes 000 to 039. Zero padding to three digits keeps character order equal to numeric
   * order, so within a series entry = base + k. Worked: gradient base 0x148 gives gradient_010 =
   * 0x148 + 10 = 0x152. Each base is 0x28 = 40 above the previous, so the four series fill 160
   * consecutive entries, 0x148 to 0x1e7.
   */
  public static final int ksad_refresh_gradient_000 = 0x7f070148;
  public static final int ksad_refresh_gradient_001 = 0x7f070149;
  public static final int ksad_refresh_gradient_002 = 0x7f07014a;
  public static final int ksad_refresh_gradient_003 = 0x7f07014b;
  public static final int ksad_refresh_gradient_004 = 0x7f07014c;
  public static final int ksad_refresh_gradient_005 = 0x7f07014d;
  public static final int ksad_refresh_gradient_006 = 0x7f07014e;
  public static final int ksad_refresh_gradient_007 = 0x7f07014f;
  public static final int ksad_refresh_gradient_008 = 0x7f070150;
  public static final int ksad_refresh_gradient_009 = 0x7f070151;
  public static final int ksad_refresh_gradient_010 = 0x7f070152;
  public static final int ksad_refresh_gradient_011 = 0x7f070153;
  public static final int ksad_refresh_gradient_012 = 0x7f070154;
  public static final int ksad_refresh_gradient_013 = 0x7f070155;
  public static final int ksad_refresh_gradient_014 = 0x7f070156;
  public static final int ksad_refresh_gradient_015 = 0x7f070157;
  public static final int ksad_refresh_gradient_016 = 0x7f070158;
  public static final int ksad_refresh_gradient_017 = 0x7f070159;
  public static final int ksad_refresh_gradient_018 = 0x7f07015a;
  public static final int ksad_refresh_gradient_019 = 0x7f07015b;
  public static final int ksad_refresh_gradient_020 = 0x7f07015c;
  public static final int ksad_refresh_gradient_021 = 0x7f07015d;
  public static final int ksad_refresh_gradient_022 = 0x7f07015e;
  public static final int ksad_refresh_gradient_023 = 0x7f07015f;
  public static final int ksad_refresh_gradient_024 = 0x7f070160;
  public static final int ksad_refresh_gradient_025 = 0x7f070161;
  public static final int ksad_refresh_gradient_026 = 0x7f070162;
  public static final int ksad_refresh_gradient_027 = 0x7f070163;
  public static final int ksad_refresh_gradient_028 = 0x7f070164;
  public static final int ksad_refresh_gradient_029 = 0x7f070165;
  public static final int ksad_refresh_gradient_030 = 0x7f070166;
  public static final int ksad_refresh_gradient_031 = 0x7f070167;
  public static final int ksad_refresh_gradient_032 = 0x7f070168;
  public static final int ksad_refresh_gradient_033 = 0x7f070169;
  public static final int ksad_refresh_gradient_034 = 0x7f07016a;
  public static final int ksad_refresh_gradient_035 = 0x7f07016b;
  public static final int ksad_refresh_gradient_036 = 0x7f07016c;
  public static final int ksad_refresh_gradient_037 = 0x7f07016d;
  public static final int ksad_refresh_gradient_038 = 0x7f07016e;
  public static final int ksad_refresh_gradient_039 = 0x7f07016f;
  /**
   * grey follows gradient because "gre" sorts after "gra". Its base 0x170 is gradient_039 (0x16f)
   * plus one, and grey_039 = 0x170 + 39 = 0x197.
   */
  public static final int ksad_refresh_grey_000 = 0x7f070170;
  public static final int ksad_refresh_grey_001 = 0x7f070171;
  public static final int ksad_refresh_grey_002 = 0x7f070172;
  public static final int ksad_refresh_grey_003 = 0x7f070173;
  public static final int ksad_refresh_grey_004 = 0x7f070174;
  public static final int ksad_refresh_grey_005 = 0x7f070175;
  public static final int ksad_refresh_grey_006 = 0x7f070176;
  public static final int ksad_refresh_grey_007 = 0x7f070177;
  public static final int ksad_refresh_grey_008 = 0x7f070178;
  public static final int ksad_refresh_grey_009 = 0x7f070179;
  public static final int ksad_refresh_grey_010 = 0x7f07017a;
  public static final int ksad_refresh_grey_011 = 0x7f07017b;
  public static final int ksad_refresh_grey_012 = 0x7f07017c;
  public static final int ksad_refresh_grey_013 = 0x7f07017d;
  public static final int ksad_refresh_grey_014 = 0x7f07017e;
  public static final int ksad_refresh_grey_015 = 0x7f07017f;
  public static final int ksad_refresh_grey_016 = 0x7f070180;
  public static final int ksad_refresh_grey_017 = 0x7f070181;
  public static final int ksad_refresh_grey_018 = 0x7f070182;
  public static final int ksad_refresh_grey_019 = 0x7f070183;
  public static final int ksad_refresh_grey_020 = 0x7f070184;
  public static final int ksad_refresh_grey_021 = 0x7f070185;
  public static final int ksad_refresh_grey_022 = 0x7f070186;
  public static final int ksad_refresh_grey_023 = 0x7f070187;
  public static final int ksad_refresh_grey_024 = 0x7f070188;
  public static final int ksad_refresh_grey_025 = 0x7f070189;
  public static final int ksad_refresh_grey_026 = 0x7f07018a;
  public static final int ksad_refresh_grey_027 = 0x7f07018b;
  public static final int ksad_refresh_grey_028 = 0x7f07018c;
  public static final int ksad_refresh_grey_029 = 0x7f07018d;
  public static final int ksad_refresh_grey_030 = 0x7f07018e;
  public static final int ksad_refresh_grey_031 = 0x7f07018f;
  public static final int ksad_refresh_grey_032 = 0x7f070190;
  public static final int ksad_refresh_grey_033 = 0x7f070191;
  public static final int ksad_refresh_grey_034 = 0x7f070192;
  public static final int ksad_refresh_grey_035 = 0x7f070193;
  public static final int ksad_refresh_grey_036 = 0x7f070194;
  public static final int ksad_refresh_grey_037 = 0x7f070195;
  public static final int ksad_refresh_grey_038 = 0x7f070196;
  public static final int ksad_refresh_grey_039 = 0x7f070197;
  /**
   * The live series starts at 0x198, which is grey_039 plus one. Worked: live_025 = 0x198 + 25 =
   * 0x1b1.
   */
  public static final int ksad_refresh_live_000 = 0x7f070198;
  public static final int ksad_refresh_live_001 = 0x7f070199;
  public static final int ksad_refresh_live_002 = 0x7f07019a;
  public static final int ksad_refresh_live_003 = 0x7f07019b;
  public static final int ksad_refresh_live_004 = 0x7f07019c;
  public static final int ksad_refresh_live_005 = 0x7f07019d;
  public static final int ksad_refresh_live_006 = 0x7f07019e;
  public static final int ksad_refresh_live_007 = 0x7f07019f;
  public static final int ksad_refresh_live_008 = 0x7f0701a0;
  public static final int ksad_refresh_live_009 = 0x7f0701a1;
  public static final int ksad_refresh_live_010 = 0x7f0701a2;
  public static final int ksad_refresh_live_011 = 0x7f0701a3;
  public static final int ksad_refresh_live_012 = 0x7f0701a4;
  public static final int ksad_refresh_live_013 = 0x7f0701a5;
  public static final int ksad_refresh_live_014 = 0x7f0701a6;
  public static final int ksad_refresh_live_015 = 0x7f0701a7;
  public static final int ksad_refresh_live_016 = 0x7f0701a8;
  public static final int ksad_refresh_live_017 = 0x7f0701a9;
  public static final int ksad_refresh_live_018 = 0x7f0701aa;
  public static final int ksad_refresh_live_019 = 0x7f0701ab;
  public static final int ksad_refresh_live_020 = 0x7f0701ac;
  public static final int ksad_refresh_live_021 = 0x7f0701ad;
  public static final int ksad_refresh_live_022 = 0x7f0701ae;
  public static final int ksad_refresh_live_023 = 0x7f0701af;
  public static final int ksad_refresh_live_024 = 0x7f0701b0;
  public static final int ksad_refresh_live_025 = 0x7f0701b1;
  public static final int ksad_refresh_live_026 = 0x7f0701b2;
  public static final int ksad_refresh_live_027 = 0x7f0701b3;
  public static final int ksad_refresh_live_028 = 0x7f0701b4;
  public static final int ksad_refresh_live_029 = 0x7f0701b5;
  public static final int ksad_refresh_live_030 = 0x7f0701b6;
  public static final int ksad_refresh_live_031 = 0x7f0701b7;
  public static final int ksad_refresh_live_032 = 0x7f0701b8;
  public static final int ksad_refresh_live_033 = 0x7f0701b9;
  public static final int ksad_refresh_live_034 = 0x7f0701ba;
  public static final int ksad_refresh_live_035 = 0x7f0701bb;
  public static final int ksad_refresh_live_036 = 0x7f0701bc;
  public static final int ksad_refresh_live_037 = 0x7f0701bd;
  public static final int ksad_refresh_live_038 = 0x7f0701be;
  public static final int ksad_refresh_live_039 = 0x7f0701bf;
  /**
   * The white series starts at 0x1c0. Worked end: white_039 = 0x1c0 + 39 = 0x1c0 + 0x27 = 0x1e7,
   * which closes all four numbered series.
   */
  public static final int ksad_refresh_white_000 = 0x7f0701c0;
  public static final int ksad_refresh_white_001 = 0x7f0701c1;
  public static final int ksad_refresh_white_002 = 0x7f0701c2;
  public static final int ksad_refresh_white_003 = 0x7f0701c3;
  public static final int ksad_refresh_white_004 = 0x7f0701c4;
  public static final int ksad_refresh_white_005 = 0x7f0701c5;
  public static final int ksad_refresh_white_006 = 0x7f0701c6;
  public static final int ksad_refresh_white_007 = 0x7f0701c7;
  public static final int ksad_refresh_white_008 = 0x7f0701c8;
  public static final int ksad_refresh_white_009 = 0x7f0701c9;
  public static final int ksad_refresh_white_010 = 0x7f0701ca;
  public static final int ksad_refresh_white_011 = 0x7f0701cb;
  public static final int ksad_refresh_white_012 = 0x7f0701cc;
  public static final int ksad_refresh_white_013 = 0x7f0701cd;
  public static final int ksad_refresh_white_014 = 0x7f0701ce;
  public static final int ksad_refresh_white_015 = 0x7f0701cf;
  public static final int ksad_refresh_white_016 = 0x7f0701d0;
  public static final int ksad_refresh_white_017 = 0x7f0701d1;
  public static final int ksad_refresh_white_018 = 0x7f0701d2;
  public static final int ksad_refresh_white_019 = 0x7f0701d3;
  public static final int ksad_refresh_white_020 = 0x7f0701d4;
  public static final int ksad_refresh_white_021 = 0x7f0701d5;
  public static final int ksad_refresh_white_022 = 0x7f0701d6;
  public static final int ksad_refresh_white_023 = 0x7f0701d7;
  public static final int ksad_refresh_white_024 = 0x7f0701d8;
  public static final int ksad_refresh_white_025 = 0x7f0701d9;
  public static final int ksad_refresh_white_026 = 0x7f0701da;
  public static final int ksad_refresh_white_027 = 0x7f0701db;
  public static final int ksad_refresh_white_028 = 0x7f0701dc;
  public static final int ksad_refresh_white_029 = 0x7f0701dd;
  public static final int ksad_refresh_white_030 = 0x7f0701de;
  public static final int ksad_refresh_white_031 = 0x7f0701df;
  public static final int ksad_refresh_white_032 = 0x7f0701e0;
  public static final int ksad_refresh_white_033 = 0x7f0701e1;
  public static final int ksad_refresh_white_034 = 0x7f0701e2;
  public static final int ksad_refresh_white_035 = 0x7f0701e3;
  public static final int ksad_refresh_white_036 = 0x7f0701e4;
  public static final int ksad_refresh_white_037 = 0x7f0701e5;
  public static final int ksad_refresh_white_038 = 0x7f0701e6;
  public static final int ksad_refresh_white_039 = 0x7f0701e7;
  /**
   * The ksad_reward_ names hold 0x1e8 to 0x202, 27 constants. The shorter
   * ksad_reward_follow_arrow_down (0x1f4) comes before ksad_reward_follow_arrow_down_orange
   * (0x1f5).
   */
  public static final int ksad_reward_apk_rating_bar = 0x7f0701e8;
  public static final int ksad_reward_apk_stars_divider = 0x7f0701e9;
  public static final int ksad_reward_apk_tags_divider = 0x7f0701ea;
  public static final int ksad_reward_btn_for_live_bg = 0x7f0701eb;
  public static final int ksad_reward_call_bg = 0x7f0701ec;
  public static final int ksad_reward_card_bg = 0x7f0701ed;
  public static final int ksad_reward_card_close = 0x7f0701ee;
  public static final int ksad_reward_card_tag_bg = 0x7f0701ef;
  public static final int ksad_reward_deep_task_icon_bg = 0x7f0701f0;
  public static final int ksad_reward_deep_task_view_bg = 0x7f0701f1;
  public static final int ksad_reward_end_replay = 0x7f0701f2;
  public static final int ksad_reward_follow_add = 0x7f0701f3;
  public static final int ksad_reward_follow_arrow_down = 0x7f0701f4;
  public static final int ksad_reward_follow_arrow_down_orange = 0x7f0701f5;
  public static final int ksad_reward_icon_detail = 0x7f0701f6;
  public static final int ksad_reward_install_btn_bg = 0x7f0701f7;
  public static final int ksad_reward_jinniu_close = 0x7f0701f8;
  public static final int ksad_reward_live_app_download_bg = 0x7f0701f9;
  public static final int ksad_reward_live_download_progress = 0x7f0701fa;
  public static final int ksad_reward_open_land_page_time_bg = 0x7f0701fb;
  public static final int ksad_reward_order_card_coupon_divider = 0x7f0701fc;
  public static final int ksad_reward_reflux_recommand = 0x7f0701fd;
  public static final int ksad_reward_reflux_title_close = 0x7f0701fe;
  public static final int ksad_reward_step_big_icon_forground = 0x7f0701ff;
  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f070200;
  public static final int ksad_reward_step_icon_checked = 0x7f070201;
  public static final int ksad_reward_task_dialog_bg = 0x7f070202;
  public static final int ksad_rotate_layout_bg = 0x7f070203;
  public static final int ksad_sdk_logo = 0x7f070204;
  public static final int ksad_seekbar_btn_slider = 0x7f070205;
  public static final int ksad_seekbar_btn_slider_gray = 0x7f070206;
  public static final int ksad_shake_bg = 0x7f070207;
  public static final int ksad_shake_layout_bg = 0x7f070208;
  public static final int ksad_skip_view_bg = 0x7f070209;
  public static final int ksad_splash_actionbar_bg = 0x7f07020a;
  public static final int ksad_splash_float_white_bg = 0x7f07020b;
  public static final int ksad_splash_logo = 0x7f07020c;
  public static final int ksad_splash_logo_bg = 0x7f07020d;
  public static final int ksad_splash_mute = 0x7f07020e;
  public static final int ksad_splash_mute_pressed = 0x7f07020f;
  public static final int ksad_splash_preload = 0x7f070210;
  public static final int ksad_splash_sound_selector = 0x7f070211;
  public static final int ksad_splash_unmute = 0x7f070212;
  public static final int ksad_splash_unmute_pressed = 0x7f070213;
  public static final int ksad_splash_vplus_close = 0x7f070214;
  public static final int ksad_star_checked = 0x7f070215;
  public static final int ksad_star_unchecked = 0x7f070216;
  public static final int ksad_toast_text = 0x7f070217;
  public static final int ksad_trend_panel_item_cover_bg = 0x7f070218;
  public static final int ksad_tube_cover_bg = 0x7f070219;
  public static final int ksad_tube_episode_cover_bg = 0x7f07021a;
  public static final int ksad_video_actionbar_app_progress = 0x7f07021b;
  public static final int ksad_video_actionbar_cover_bg = 0x7f07021c;
  public static final int ksad_video_actionbar_cover_normal = 0x7f07021d;
  public static final int ksad_video_actionbar_cover_pressed = 0x7f07021e;
  public static final int ksad_video_actionbar_h5_bg = 0x7f07021f;
  /**
   * The suffixes 12, 16 and 20 all have two digits, so comparing them character by character
   * matches their numeric order. The three ids 0x220, 0x221 and 0x222 follow that order.
   */
  public static final int ksad_video_app_12_bg = 0x7f070220;
  public static final int ksad_video_app_16_bg = 0x7f070221;
  public static final int ksad_video_app_20_bg = 0x7f070222;
  public static final int ksad_video_btn_bg = 0x7f070223;
  public static final int ksad_video_closedialog_bg = 0x7f070224;
  public static final int ksad_video_install_bg = 0x7f070225;
  public static final int ksad_video_play = 0x7f070226;
  public static final int ksad_video_player_back_btn = 0x7f070227;
  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f070228;
  public static final int ksad_video_player_fullscreen_btn = 0x7f070229;
  /**
   * The four player pause and play names are ordered by full-name comparison: pause_btn (0x22a),
   * pause_center (0x22b), play_btn (0x22c), play_center (0x22d). "pa" sorts below "pl", so both
   * pause names come first.
   */
  public static final int ksad_video_player_pause_btn = 0x7f07022a;
  public static final int ksad_video_player_pause_center = 0x7f07022b;
  public static final int ksad_video_player_play_btn = 0x7f07022c;
  public static final int ksad_video_player_play_center = 0x7f07022d;
  public static final int ksad_video_progress = 0x7f07022e;
  public static final int ksad_video_progress_normal = 0x7f07022f;
  public static final int ksad_video_reward_deep_task_icon = 0x7f070230;
  public static final int ksad_video_reward_icon = 0x7f070231;
  public static final int ksad_video_skip_icon = 0x7f070232;
  public static final int ksad_video_sound_close = 0x7f070233;
  public static final int ksad_video_sound_open = 0x7f070234;
  public static final int ksad_video_sound_selector = 0x7f070235;
  public static final int ksad_wallpaper_icon = 0x7f070236;
  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f070237;
  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f070238;
  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f070239;
  public static final int ksad_web_tip_bar_close_button = 0x7f07023a;
  /**
   * layer_progress_bar at 0x23b is the first name after the ksad_ block ends at 0x23a, showing
   * again that the entry count carries straight across prefix groups.
   */
  public static final int layer_progress_bar = 0x7f07023b;
  public static final int list_divider_horizontal = 0x7f07023c;
  public static final int loading = 0x7f07023d;
  public static final int material_cursor_drawable = 0x7f07023e;
  public static final int material_ic_calendar_black_24dp = 0x7f07023f;
  public static final int material_ic_clear_black_24dp = 0x7f070240;
  public static final int material_ic_edit_black_24dp = 0x7f070241;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070242;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070243;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070244;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070245;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070246;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070247;
  /**
   * The mimo_ block runs 0x7f070248 to 0x7f070268. That is 0x20 = 32 steps, so 33 constants.
   * Spellings inside names are kept as they stand, because code refers to a field by its exact
   * name.
   */
  public static final int mimo_activate_icon_defalut = 0x7f070248;
  public static final int mimo_activate_popup_bg = 0x7f070249;
  public static final int mimo_activate_popup_cancel_btn_selector = 0x7f07024a;
  public static final int mimo_activate_popup_close = 0x7f07024b;
  public static final int mimo_activate_popup_open_btn_selector = 0x7f07024c;
  public static final int mimo_banner_border = 0x7f07024d;
  public static final int mimo_banner_circle_close = 0x7f07024e;
  public static final int mimo_banner_download_solid_bg = 0x7f07024f;
  public static final int mimo_banner_download_stroke_bg = 0x7f070250;
  public static final int mimo_banner_next = 0x7f070251;
  public static final int mimo_close_v2_bg = 0x7f070252;
  public static final int mimo_dsp_background = 0x7f070253;
  public static final int mimo_feed_close = 0x7f070254;
  public static final int mimo_internal_webview_back = 0x7f070255;
  public static final int mimo_internal_webview_close = 0x7f070256;
  public static final int mimo_interstitial_count_down_bg = 0x7f070257;
  public static final int mimo_interstitial_dsp_bg = 0x7f070258;
  public static final int mimo_interstitial_video_bottom_bg = 0x7f070259;
  public static final int mimo_reward_banner_btn_bg = 0x7f07025a;
  public static final int mimo_reward_end_bg = 0x7f07025b;
  public static final int mimo_reward_round_btn_small = 0x7f07025c;
  public static final int mimo_reward_video_close = 0x7f07025d;
  public static final int mimo_reward_video_close_black = 0x7f07025e;
  public static final int mimo_reward_video_silent = 0x7f07025f;
  public static final int mimo_reward_video_sound = 0x7f070260;
  public static final int mimo_reward_video_tips_abandon_btn_selector = 0x7f070261;
  public static final int mimo_reward_video_tips_bg = 0x7f070262;
  public static final int mimo_reward_video_tips_continue_btn_selector = 0x7f070263;
  public static final int mimo_right_arrow = 0x7f070264;
  public static final int mimo_skip_background = 0x7f070265;
  public static final int mimo_start_download_btn_bg = 0x7f070266;
  public static final int mimo_video_progress = 0x7f070267;
  public static final int mimo_video_volume_button_image = 0x7f070268;
  /**
   * The ten mtrl_ names hold 0x269 to 0x272. mtrl_popupmenu_background_dark follows
   * mtrl_popupmenu_background because a full prefix sorts first.
   */
  public static final int mtrl_dialog_background = 0x7f070269;
  public static final int mtrl_dropdown_arrow = 0x7f07026a;
  public static final int mtrl_ic_arrow_drop_down = 0x7f07026b;
  public static final int mtrl_ic_arrow_drop_up = 0x7f07026c;
  public static final int mtrl_ic_cancel = 0x7f07026d;
  public static final int mtrl_ic_error = 0x7f07026e;
  public static final int mtrl_navigation_bar_item_background = 0x7f07026f;
  public static final int mtrl_popupmenu_background = 0x7f070270;
  public static final int mtrl_popupmenu_background_dark = 0x7f070271;
  public static final int mtrl_tabs_default_indicator = 0x7f070272;
  public static final int native_video_bt = 0x7f070273;
  public static final int navigation_empty_icon = 0x7f070274;
  public static final int normal = 0x7f070275;
  /**
   * The notification_ names hold 0x276 to 0x280, 11 constants, and
   * notify_panel_notification_icon_bg follows at 0x281. After "notif", "notifi" sorts below
   * "notify" because 'i' is lower than 'y'.
   */
  public static final int notification_action_background = 0x7f070276;
  public static final int notification_bg = 0x7f070277;
  public static final int notification_bg_low = 0x7f070278;
  public static final int notification_bg_low_normal = 0x7f070279;
  public static final int notification_bg_low_pressed = 0x7f07027a;
  public static final int notification_bg_normal = 0x7f07027b;
  public static final int notification_bg_normal_pressed = 0x7f07027c;
  public static final int notification_icon_background = 0x7f07027d;
  public static final int notification_template_icon_bg = 0x7f07027e;
  public static final int notification_template_icon_low_bg = 0x7f07027f;
  public static final int notification_tile_bg = 0x7f070280;
  public static final int notify_panel_notification_icon_bg = 0x7f070281;
  /**
   * The opos_ block spans 0x282 to 0x29e, 29 constants. The 21 opos_mob_ names come before the 8
   * opos_mobad_ names because '_' (0x5f) sorts below 'a' (0x61).
   */
  public static final int opos_mob_bg_circle_light = 0x7f070282;
  /**
   * opos_mob_bg_circle_light (0x282) precedes opos_mob_bg_cricle_black (0x283): at the first
   * difference 'i' is lower than 'r'. Names are used exactly as spelled.
   */
  public static final int opos_mob_bg_cricle_black = 0x7f070283;
  public static final int opos_mob_btn_fading = 0x7f070284;
  public static final int opos_mob_btn_splash = 0x7f070285;
  public static final int opos_mob_drawable_choose = 0x7f070286;
  public static final int opos_mob_drawable_circlr_btn = 0x7f070287;
  public static final int opos_mob_drawable_close = 0x7f070288;
  public static final int opos_mob_drawable_download_barcolor = 0x7f070289;
  public static final int opos_mob_drawable_download_btn = 0x7f07028a;
  public static final int opos_mob_drawable_download_icon = 0x7f07028b;
  public static final int opos_mob_drawable_loading = 0x7f07028c;
  public static final int opos_mob_drawable_loading_img = 0x7f07028d;
  public static final int opos_mob_drawable_no_choose = 0x7f07028e;
  public static final int opos_mob_drawable_rectangle_btn_background = 0x7f07028f;
  public static final int opos_mob_drawable_sound_off = 0x7f070290;
  public static final int opos_mob_drawable_sound_on = 0x7f070291;
  public static final int opos_mob_drawable_splash_click = 0x7f070292;
  public static final int opos_mob_drawable_txt_tips_bg = 0x7f070293;
  public static final int opos_mob_drawable_video_btn_background = 0x7f070294;
  public static final int opos_mob_drawable_view_pager_selector = 0x7f070295;
  public static final int opos_mob_icon_hand = 0x7f070296;
  public static final int opos_mobad_bn_black_vector = 0x7f070297;
  public static final int opos_mobad_bn_white_vector = 0x7f070298;
  public static final int opos_mobad_continue_bn = 0x7f070299;
  public static final int opos_mobad_dialog_close = 0x7f07029a;
  public static final int opos_mobad_download_vector = 0x7f07029b;
  public static final int opos_mobad_drawable_sound_off = 0x7f07029c;
  public static final int opos_mobad_drawable_sound_on = 0x7f07029d;
  public static final int opos_mobad_feedback_down_vector = 0x7f07029e;
  public static final int panel = 0x7f07029f;
  public static final int panel_invite = 0x7f0702a0;
  public static final int pb_fake_back = 0x7f0702a1;
  public static final int pb_fake_fore = 0x7f0702a2;
  public static final int pressed = 0x7f0702a3;
  public static final int preview_dialog_header_bg = 0x7f0702a4;
  public static final int progress_fake_download = 0x7f0702a5;
  public static final int progress_layer_list = 0x7f0702a6;
  public static final int progress_loading = 0x7f0702a7;
  public static final int radio_checked = 0x7f0702a8;
  public static final int radio_selector = 0x7f0702a9;
  public static final int radio_unchecked = 0x7f0702aa;
  /**
   * safe_mode_drawable (0x2ab) is followed by the sdk_ names 0x2ac to 0x2b3. sdk_progress_download
   * comes last among them because "sdk_p" sorts above "sdk_b".
   */
  public static final int safe_mode_drawable = 0x7f0702ab;
  public static final int sdk_bg_ad_end_progress = 0x7f0702ac;
  public static final int sdk_bg_ad_progress = 0x7f0702ad;
  public static final int sdk_bg_draw_top = 0x7f0702ae;
  public static final int sdk_bg_popup_ad_progress = 0x7f0702af;
  public static final int sdk_bg_read_progress = 0x7f0702b0;
  public static final int sdk_bg_task_active_progress = 0x7f0702b1;
  public static final int sdk_bg_task_progress_ct = 0x7f0702b2;
  public static final int sdk_progress_download = 0x7f0702b3;
  public static final int seekbar_thumb = 0x7f0702b4;
  public static final int seekbar_thumb_normal = 0x7f0702b5;
  public static final int seekbar_thumb_pressed = 0x7f0702b6;
  /**
   * sel (0x2b7) sits after seekbar_thumb_pressed and before selector_btn. "see" sorts below "sel",
   * and sel is a full prefix of selector_ and so comes before it.
   */
  public static final int sel = 0x7f0702b7;
  public static final int selector_btn = 0x7f0702b8;
  public static final int selector_btn_new = 0x7f0702b9;
  public static final int selector_full_screen_button = 0x7f0702ba;
  public static final int selector_lock_button = 0x7f0702bb;
  public static final int selector_play_button = 0x7f0702bc;
  public static final int selector_read_task_tip = 0x7f0702bd;
  public static final int shape_back_bg = 0x7f0702be;
  public static final int shape_dialog_header_bg = 0x7f0702bf;
  public static final int shape_play_bg = 0x7f0702c0;
  public static final int shape_round_white = 0x7f0702c1;
  public static final int shape_standard_controller_top_bg = 0x7f0702c2;
  /**
   * shape_stardard_controller_bottom_bg (0x2c3) falls between shape_standard_controller_top_bg and
   * shape_status_view_btn. "stan" is below "star", and "star" is below "stat".
   */
  public static final int shape_stardard_controller_bottom_bg = 0x7f0702c3;
  public static final int shape_status_view_btn = 0x7f0702c4;
  public static final int switch_thumb = 0x7f0702c5;
  public static final int switch_track = 0x7f0702c6;
  public static final int test_custom_background = 0x7f0702c7;
  public static final int theme_stroke_selector = 0x7f0702c8;
  public static final int toast_bg = 0x7f0702c9;
  public static final int tooltip_frame_dark = 0x7f0702ca;
  public static final int tooltip_frame_light = 0x7f0702cb;
  /**
   * The tt_appdownloader_ names (0x2cc to 0x2d2) precede the ttdownloader_ names (0x2d3 to 0x2dd).
   * At the third character '_' (0x5f) is lower than 'd' (0x64).
   */
  public static final int tt_appdownloader_action_bg = 0x7f0702cc;
  public static final int tt_appdownloader_action_new_bg = 0x7f0702cd;
  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f0702ce;
  public static final int tt_appdownloader_detail_download_success_bg = 0x7f0702cf;
  /**
   * The three horizontal progress bar names take 0x2d0, 0x2d1 and 0x2d2. The bare name is a prefix
   * of the _new and _night variants, and "ne" sorts below "ni".
   */
  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f0702d0;
  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f0702d1;
  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0702d2;
  public static final int ttdownloader_bg_appinfo_btn = 0x7f0702d3;
  public static final int ttdownloader_bg_appinfo_dialog = 0x7f0702d4;
  public static final int ttdownloader_bg_button_blue_corner = 0x7f0702d5;
  public static final int ttdownloader_bg_kllk_btn1 = 0x7f0702d6;
  public static final int ttdownloader_bg_kllk_btn2 = 0x7f0702d7;
  public static final int ttdownloader_bg_transparent = 0x7f0702d8;
  public static final int ttdownloader_bg_white_corner = 0x7f0702d9;
  public static final int ttdownloader_dash_line = 0x7f0702da;
  public static final int ttdownloader_icon_back_arrow = 0x7f0702db;
  public static final int ttdownloader_icon_download = 0x7f0702dc;
  /**
   * The last value is 0x7f0702dd, entry 0x2dd = 733. Counting from entry 0x006 gives 733 - 6 + 1 =
   * 728 values, exactly one per field, so the sequence has no gaps and no repeats.
   */
  public static final int ttdownloader_icon_yes = 0x7f0702dd;

  /**
   * Being the only constructor, and private, it stops code elsewhere from creating an R$drawable
   * object. All use stays with static reads of the constants above.
   */
  private R$drawable() {}
}
