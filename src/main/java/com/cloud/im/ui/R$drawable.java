/*
 * Declares named int constants that serve as drawable resource identifiers, one public static
 * final int per name and nothing else. No method computes or reads them: callers use each field by
 * name. Because every field is a compile-time constant, the Java compiler copies its literal value
 * into each class that uses it, so changing a value here only reaches callers once they are
 * recompiled. All values share the upper half 0x7f08 and rise strictly as the names go in
 * alphabetical order, so no two fields hold the same value. There is no shared state and no
 * required order of calls.
 */
package com.cloud.im.ui;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated from outside, and it is read only as R$drawable.name. Each field is a constant
 * expression, so it can label a case in a switch statement. Since every value differs, a switch
 * over any mix of these fields never hits a duplicate-label compile error.
 */
public final class R$drawable {
  /**
   * The first run, from this field through abc_vector_test, has no gaps. 0x7f080011 up to
   * 0x7f080066 spans 0x55 + 1 = 86 values, and the run has exactly 86 fields. Offsets inside this
   * run line up, but nothing in the class guarantees that, so code should name each field instead
   * of adding an offset to this one.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080011;
  
  public static final int abc_action_bar_item_background_material = 0x7f080012;
  
  public static final int abc_btn_borderless_material = 0x7f080013;
  
  public static final int abc_btn_check_material = 0x7f080014;
  
  public static final int abc_btn_check_material_anim = 0x7f080015;
  
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080016;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080017;
  
  public static final int abc_btn_colored_material = 0x7f080018;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f080019;
  
  public static final int abc_btn_radio_material = 0x7f08001a;
  
  public static final int abc_btn_radio_material_anim = 0x7f08001b;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08001c;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08001d;
  
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001e;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001f;
  
  public static final int abc_cab_background_internal_bg = 0x7f080020;
  
  public static final int abc_cab_background_top_material = 0x7f080021;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080022;
  
  public static final int abc_control_background_material = 0x7f080023;
  
  public static final int abc_dialog_material_background = 0x7f080024;
  
  public static final int abc_edit_text_material = 0x7f080025;
  
  public static final int abc_ic_ab_back_material = 0x7f080026;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080027;
  
  public static final int abc_ic_clear_material = 0x7f080028;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080029;
  
  public static final int abc_ic_go_search_api_material = 0x7f08002a;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08002b;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08002c;
  
  public static final int abc_ic_menu_overflow_material = 0x7f08002d;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002e;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002f;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080030;
  
  public static final int abc_ic_search_api_material = 0x7f080031;
  
  public static final int abc_ic_star_black_16dp = 0x7f080032;
  
  public static final int abc_ic_star_black_36dp = 0x7f080033;
  
  public static final int abc_ic_star_black_48dp = 0x7f080034;
  
  public static final int abc_ic_star_half_black_16dp = 0x7f080035;
  
  public static final int abc_ic_star_half_black_36dp = 0x7f080036;
  
  public static final int abc_ic_star_half_black_48dp = 0x7f080037;
  
  public static final int abc_ic_voice_search_api_material = 0x7f080038;
  
  public static final int abc_item_background_holo_dark = 0x7f080039;
  
  public static final int abc_item_background_holo_light = 0x7f08003a;
  
  public static final int abc_list_divider_material = 0x7f08003b;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f08003c;
  
  public static final int abc_list_focused_holo = 0x7f08003d;
  
  public static final int abc_list_longpressed_holo = 0x7f08003e;
  
  public static final int abc_list_pressed_holo_dark = 0x7f08003f;
  
  public static final int abc_list_pressed_holo_light = 0x7f080040;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080041;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080042;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080043;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f080044;
  
  public static final int abc_list_selector_holo_dark = 0x7f080045;
  
  public static final int abc_list_selector_holo_light = 0x7f080046;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080047;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f080048;
  
  public static final int abc_ratingbar_indicator_material = 0x7f080049;
  
  public static final int abc_ratingbar_material = 0x7f08004a;
  
  public static final int abc_ratingbar_small_material = 0x7f08004b;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08004c;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08004d;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08004e;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08004f;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080050;
  
  public static final int abc_seekbar_thumb_material = 0x7f080051;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f080052;
  
  public static final int abc_seekbar_track_material = 0x7f080053;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080054;
  
  public static final int abc_spinner_textfield_background_material = 0x7f080055;
  
  public static final int abc_switch_thumb_material = 0x7f080056;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f080057;
  
  public static final int abc_tab_indicator_material = 0x7f080058;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080059;
  
  public static final int abc_text_cursor_material = 0x7f08005a;
  
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08005b;
  
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f08005c;
  
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f08005d;
  
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f08005e;
  
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f08005f;
  
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080060;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080061;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080062;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080063;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080064;
  
  public static final int abc_textfield_search_material = 0x7f080065;
  
  public static final int abc_vector_test = 0x7f080066;
  
  /**
   * The run above ends at 0x7f080066 and this field jumps to 0x7f080121, leaving 0xba (186) values
   * between them that no constant in this class holds. Treating the identifiers as one dense range
   * from the first field to the last would therefore produce numbers that match no name here.
   */
  public static final int avd_hide_password = 0x7f080121;
  
  public static final int avd_show_password = 0x7f080122;
  
  public static final int btn_checkbox_checked_mtrl = 0x7f0801c5;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801c6;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801c7;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801c8;
  
  /**
   * The checkbox fields above end at 0x7f0801c8 and this one starts at 0x7f0801cb, so 0x7f0801c9
   * and 0x7f0801ca are skipped. Alphabetical order of the names still matches numeric order across
   * the gap, as it does everywhere in this class.
   */
  public static final int btn_radio_off_mtrl = 0x7f0801cb;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801cc;
  
  public static final int btn_radio_on_mtrl = 0x7f0801cd;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801ce;
  
  /**
   * These two fields take adjacent values, 0x7f08020f and 0x7f080210. The low digits roll over
   * from 0x0f to 0x10 while the 0x7f08 prefix stays the same for every field.
   */
  public static final int common_pass = 0x7f08020f;
  
  public static final int common_pass_top = 0x7f080210;
  
  /**
   * The six design_ fields hold six consecutive values, 0x7f080292 through 0x7f080297, with no gap
   * between them.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080292;
  
  public static final int design_fab_background = 0x7f080293;
  
  public static final int design_ic_visibility = 0x7f080294;
  
  public static final int design_ic_visibility_off = 0x7f080295;
  
  public static final int design_password_eye = 0x7f080296;
  
  public static final int design_snackbar_background = 0x7f080297;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f080374;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f080375;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f080376;
  
  /**
   * From here through im_status_online_selector every name starts with im_, and the values keep
   * rising with the names but with several breaks. For example, im_badge is 0x7f080495 and the
   * next field, im_common_circle_white, is 0x7f08049b, so the five values 0x7f080496 to 0x7f08049a
   * belong to no field here.
   */
  public static final int im_arrow_right = 0x7f080494;
  
  public static final int im_badge = 0x7f080495;
  
  public static final int im_common_circle_white = 0x7f08049b;
  
  /**
   * The value jumps from 0x7f08049b to 0x7f08049f, skipping three values, and then the
   * im_conversation_ fields run on consecutively to 0x7f0804a2.
   */
  public static final int im_conversation_ad_video = 0x7f08049f;
  
  public static final int im_conversation_avatar_bg = 0x7f0804a0;
  
  public static final int im_conversation_task_n = 0x7f0804a1;
  
  public static final int im_conversation_task_s = 0x7f0804a2;
  
  /**
   * After 0x7f0804a2 comes 0x7f0804a5, so two values are skipped before im_default_head.
   */
  public static final int im_default_head = 0x7f0804a5;
  
  public static final int im_default_net_drawable = 0x7f0804a6;
  
  public static final int im_edit_text_bg = 0x7f0804a7;
  
  public static final int im_edit_text_cursor = 0x7f0804a8;
  
  /**
   * The value goes from 0x7f0804a8 to 0x7f0804b4, a difference of 0xc, so eleven values between
   * the edit-text fields and this one belong to no constant here.
   */
  public static final int im_image_circle_progress = 0x7f0804b4;
  
  public static final int im_image_dot_n = 0x7f0804b5;
  
  public static final int im_image_dot_s = 0x7f0804b6;
  
  /**
   * A field whose name ends in _selector is still just an int. Its value 0x7f0804b7 is only the
   * next number after im_image_dot_s at 0x7f0804b6, and nothing in this class links it to the
   * fields around it.
   */
  public static final int im_image_dot_selector = 0x7f0804b7;
  
  public static final int im_input_answer_bg_selector = 0x7f0804b8;
  
  public static final int im_input_answer_text_color_selector = 0x7f0804b9;
  
  public static final int im_input_blocker_bg_selector = 0x7f0804ba;
  
  public static final int im_input_blocker_text_color_selector = 0x7f0804bb;
  
  /**
   * The im_input_gift_ fields form one gap-free run: 0x7f0804bc through 0x7f0804cd spans 0x11 + 1
   * = 18 values, and the run has exactly 18 fields.
   */
  public static final int im_input_gift_arrow = 0x7f0804bc;
  
  public static final int im_input_gift_arrow_top = 0x7f0804bd;
  
  public static final int im_input_gift_bg = 0x7f0804be;
  
  public static final int im_input_gift_btn_bg_left_selector = 0x7f0804bf;
  
  public static final int im_input_gift_btn_bg_right_selector = 0x7f0804c0;
  
  public static final int im_input_gift_btn_bg_selector = 0x7f0804c1;
  
  public static final int im_input_gift_coin = 0x7f0804c2;
  
  public static final int im_input_gift_diamond = 0x7f0804c3;
  
  public static final int im_input_gift_dot_selector = 0x7f0804c4;
  
  public static final int im_input_gift_global = 0x7f0804c5;
  
  public static final int im_input_gift_guide_arrow = 0x7f0804c6;
  
  public static final int im_input_gift_guide_bg = 0x7f0804c7;
  
  public static final int im_input_gift_guide_content_bg = 0x7f0804c8;
  
  public static final int im_input_gift_indicator_global = 0x7f0804c9;
  
  public static final int im_input_gift_item_bg_selector = 0x7f0804ca;
  
  public static final int im_input_gift_popup_window_bg = 0x7f0804cb;
  
  public static final int im_input_gift_popup_window_bg2 = 0x7f0804cc;
  
  public static final int im_input_gift_popup_window_scrollbar_bg = 0x7f0804cd;
  
  /**
   * The im_input_ fields after the gift run continue without a gap, from 0x7f0804ce up to
   * im_input_voice_recorder_gray at 0x7f0804db.
   */
  public static final int im_input_keyboard = 0x7f0804ce;
  
  public static final int im_input_menu_camera = 0x7f0804cf;
  
  public static final int im_input_menu_gift = 0x7f0804d0;
  
  public static final int im_input_menu_picture = 0x7f0804d1;
  
  public static final int im_input_menu_quick = 0x7f0804d2;
  
  public static final int im_input_menu_video = 0x7f0804d3;
  
  public static final int im_input_menu_voice = 0x7f0804d4;
  
  public static final int im_input_send = 0x7f0804d5;
  
  public static final int im_input_speak_bg = 0x7f0804d6;
  
  public static final int im_input_voice = 0x7f0804d7;
  
  public static final int im_input_voice_recorder_accent = 0x7f0804d8;
  
  public static final int im_input_voice_recorder_bg = 0x7f0804d9;
  
  public static final int im_input_voice_recorder_clip = 0x7f0804da;
  
  public static final int im_input_voice_recorder_gray = 0x7f0804db;
  
  public static final int im_live_btn_bg_selector = 0x7f0804dc;
  
  /**
   * im_live_btn_bg_selector holds 0x7f0804dc and this field holds 0x7f0804e0, so the three values
   * 0x7f0804dd to 0x7f0804df are skipped.
   */
  public static final int im_live_edit_text_bg = 0x7f0804e0;
  
  public static final int im_live_gift_common_view_bg = 0x7f0804e1;
  
  public static final int im_live_gift_global_view_bg = 0x7f0804e2;
  
  public static final int im_live_input_edit_text_bg = 0x7f0804e3;
  
  /**
   * The trailing 2 in this name has no effect on the value. It simply comes one after
   * im_live_input_edit_text_bg, 0x7f0804e3 then 0x7f0804e4, as the next name in alphabetical
   * order.
   */
  public static final int im_live_input_edit_text_bg2 = 0x7f0804e4;
  
  public static final int im_live_input_emoji_bg = 0x7f0804e5;
  
  public static final int im_live_input_emoji_dot_selector = 0x7f0804e6;
  
  public static final int im_live_input_emoji_item_bg_selector = 0x7f0804e7;
  
  public static final int im_live_input_gift_arrow_top = 0x7f0804e8;
  
  public static final int im_live_input_gift_bg = 0x7f0804e9;
  
  public static final int im_live_input_gift_btn_bg_left_selector = 0x7f0804ea;
  
  public static final int im_live_input_gift_btn_bg_right_selector = 0x7f0804eb;
  
  public static final int im_live_input_gift_dot_selector = 0x7f0804ec;
  
  public static final int im_live_input_gift_item_bg_selector = 0x7f0804ed;
  
  public static final int im_live_input_gift_member_bg_selector = 0x7f0804ee;
  
  public static final int im_live_input_gift_member_check = 0x7f0804ef;
  
  public static final int im_live_input_gift_member_num_bg = 0x7f0804f0;
  
  public static final int im_live_input_gift_popup_window_bg = 0x7f0804f1;
  
  public static final int im_live_input_gift_popup_window_scrollbar_bg = 0x7f0804f2;
  
  public static final int im_live_input_gift_title_check_n = 0x7f0804f3;
  
  public static final int im_live_input_gift_title_check_s = 0x7f0804f4;
  
  public static final int im_live_input_gift_title_check_selector = 0x7f0804f5;
  
  public static final int im_live_input_menu_emoji_off = 0x7f0804f6;
  
  public static final int im_live_input_menu_emoji_on = 0x7f0804f7;
  
  public static final int im_live_input_menu_gift = 0x7f0804f8;
  
  public static final int im_live_input_menu_music_playing = 0x7f0804f9;
  
  public static final int im_live_input_menu_music_start = 0x7f0804fa;
  
  public static final int im_live_input_menu_share = 0x7f0804fb;
  
  public static final int im_live_input_menu_speak_forbidden = 0x7f0804fc;
  
  public static final int im_live_input_menu_speak_off = 0x7f0804fd;
  
  public static final int im_live_input_menu_speak_on = 0x7f0804fe;
  
  public static final int im_live_input_menu_voice_off = 0x7f0804ff;
  
  public static final int im_live_input_menu_voice_on = 0x7f080500;
  
  public static final int im_live_input_send = 0x7f080501;
  
  public static final int im_live_input_send_bg = 0x7f080502;
  
  /**
   * im_live_input_send_bg ends the im_live_input_ run at 0x7f080502, and this field starts at
   * 0x7f080506, leaving three values unassigned in this class.
   */
  public static final int im_live_message_arrow = 0x7f080506;
  
  public static final int im_live_message_new_bg = 0x7f080507;
  
  public static final int im_live_msg_item_bg = 0x7f080508;
  
  public static final int im_live_video_gift_request_bg = 0x7f080509;
  
  public static final int im_live_video_translate = 0x7f08050a;
  
  public static final int im_msg_anchor_check_video = 0x7f08050b;
  
  public static final int im_msg_failed = 0x7f08050c;
  
  public static final int im_msg_gift_bg_recv = 0x7f08050d;
  
  public static final int im_msg_gift_bg_sent = 0x7f08050e;
  
  public static final int im_msg_gift_extent_bg = 0x7f08050f;
  
  public static final int im_msg_gift_request_bg = 0x7f080510;
  
  public static final int im_msg_gift_request_bg_recv = 0x7f080511;
  
  public static final int im_msg_gift_request_bg_sent = 0x7f080512;
  
  public static final int im_msg_gift_request_line_bg = 0x7f080513;
  
  public static final int im_msg_guide_bg = 0x7f080514;
  
  public static final int im_msg_guide_left = 0x7f080515;
  
  public static final int im_msg_guide_right = 0x7f080516;
  
  public static final int im_msg_image_bg = 0x7f080517;
  
  public static final int im_msg_item_bg_recv = 0x7f080518;
  
  public static final int im_msg_item_bg_sent = 0x7f080519;
  
  public static final int im_msg_like_icon = 0x7f08051a;
  
  public static final int im_msg_loading = 0x7f08051b;
  
  public static final int im_msg_loading_image = 0x7f08051c;
  
  /**
   * As with other numbered suffixes here, im_msg_loading_image2 is just the next value after
   * im_msg_loading_image, 0x7f08051d after 0x7f08051c. The digit does not encode anything the code
   * can compute from.
   */
  public static final int im_msg_loading_image2 = 0x7f08051d;
  
  public static final int im_msg_loading_progress = 0x7f08051e;
  
  public static final int im_msg_loading_progress_image = 0x7f08051f;
  
  public static final int im_msg_loading_progress_image2 = 0x7f080520;
  
  public static final int im_msg_ok = 0x7f080521;
  
  public static final int im_msg_privacy_pic_bg = 0x7f080522;
  
  public static final int im_msg_privacy_pic_expired = 0x7f080523;
  
  public static final int im_msg_privacy_pic_title_bg_recv_expired = 0x7f080524;
  
  public static final int im_msg_privacy_pic_title_bg_recv_locked = 0x7f080525;
  
  public static final int im_msg_privacy_pic_title_bg_recv_unlocked = 0x7f080526;
  
  public static final int im_msg_privacy_pic_title_bg_sent = 0x7f080527;
  
  public static final int im_msg_simple_extent_bg = 0x7f080528;
  
  public static final int im_msg_tips_ok = 0x7f080529;
  
  public static final int im_msg_tips_org = 0x7f08052a;
  
  public static final int im_msg_tips_warning = 0x7f08052b;
  
  public static final int im_msg_translate = 0x7f08052c;
  
  public static final int im_msg_unread = 0x7f08052d;
  
  public static final int im_msg_video_call_recv = 0x7f08052e;
  
  public static final int im_msg_video_call_sent = 0x7f08052f;
  
  public static final int im_msg_view_icon = 0x7f080530;
  
  public static final int im_msg_voice_anim_recv = 0x7f080531;
  
  public static final int im_msg_voice_anim_send = 0x7f080532;
  
  public static final int im_msg_voice_call_recv = 0x7f080533;
  
  public static final int im_msg_voice_call_sent = 0x7f080534;
  
  /**
   * The three recv frames (0x7f080535 to 0x7f080537) and the three send frames (0x7f080538 to
   * 0x7f08053a) are each consecutive. Nothing in this class keeps them that way if a field is
   * inserted or a value edited, so code that steps through frames should list the fields by name,
   * for example in an array, rather than add 1 to the first.
   */
  public static final int im_msg_voice_recv_frame_1 = 0x7f080535;
  
  public static final int im_msg_voice_recv_frame_2 = 0x7f080536;
  
  public static final int im_msg_voice_recv_frame_3 = 0x7f080537;
  
  public static final int im_msg_voice_send_frame_1 = 0x7f080538;
  
  public static final int im_msg_voice_send_frame_2 = 0x7f080539;
  
  public static final int im_msg_voice_send_frame_3 = 0x7f08053a;
  
  /**
   * After im_msg_voice_send_frame_3 at 0x7f08053a, this field is 0x7f08053e, so 0x7f08053b to
   * 0x7f08053d are skipped.
   */
  public static final int im_private_coins_icon = 0x7f08053e;
  
  public static final int im_private_fill = 0x7f08053f;
  
  public static final int im_private_suc = 0x7f080540;
  
  /**
   * The last im_ fields each skip one value: 0x7f080541 falls before im_shadow_menu at 0x7f080542,
   * and 0x7f080543 falls before im_status_online_selector at 0x7f080544.
   */
  public static final int im_shadow_menu = 0x7f080542;
  
  public static final int im_status_online_selector = 0x7f080544;
  
  /**
   * This is the largest jump in the class, from 0x7f080544 to 0x7f08068d, a difference of 0x149
   * (329), which leaves 328 values with no constant here.
   */
  public static final int mtrl_snackbar_background = 0x7f08068d;
  
  public static final int mtrl_tabs_default_indicator = 0x7f08068e;
  
  public static final int navigation_empty_icon = 0x7f0806a5;
  
  /**
   * The twelve fields from notification_action_background through
   * notify_panel_notification_icon_bg hold twelve consecutive values, 0x7f0806ab to 0x7f0806b6.
   */
  public static final int notification_action_background = 0x7f0806ab;
  
  public static final int notification_bg = 0x7f0806ac;
  
  public static final int notification_bg_low = 0x7f0806ad;
  
  public static final int notification_bg_low_normal = 0x7f0806ae;
  
  public static final int notification_bg_low_pressed = 0x7f0806af;
  
  public static final int notification_bg_normal = 0x7f0806b0;
  
  public static final int notification_bg_normal_pressed = 0x7f0806b1;
  
  public static final int notification_icon_background = 0x7f0806b2;
  
  public static final int notification_template_icon_bg = 0x7f0806b3;
  
  public static final int notification_template_icon_low_bg = 0x7f0806b4;
  
  public static final int notification_tile_bg = 0x7f0806b5;
  
  public static final int notify_panel_notification_icon_bg = 0x7f0806b6;
  
  public static final int permission_shape_wait_background = 0x7f0806d4;
  
  /**
   * The two tooltip fields hold the largest values, 0x7f08074b and 0x7f08074c. Every constant in
   * the class therefore lies between 0x7f080011 and 0x7f08074c, so all are positive ints and none
   * equals zero.
   */
  public static final int tooltip_frame_dark = 0x7f08074b;
  
  public static final int tooltip_frame_light = 0x7f08074c;
  
  /**
   * Declaring this empty private constructor stops the compiler from adding a public default one.
   * With only static members, an instance would hold nothing.
   */
  private R$drawable() {}
}
