/*
 * Maps drawable resource names to fixed int IDs, as 431 public static final int constants in a
 * class that cannot be subclassed or instantiated. Every value has the form 0x7f08XXXX. Under the
 * standard Android resource ID layout, the top byte 0x7f is the application package, the next byte
 * 0x08 is the resource type shared by every field here, and the low 16 bits are the entry index.
 * The entries run from 0x0038 to 0x01e6 with no gaps or repeats, rising by one per field in
 * declaration order, which is alphabetical by name. The class has no logic and no state beyond
 * these constants.
 */
package com.bridavan.baoyumy;

/**
 * Declared final with only a private constructor, so it works purely as a namespace: callers write
 * R$drawable.name and never create an object. Each field is a constant expression, so Java copies
 * its value into every class that reads it. A number changed here only reaches those classes when
 * they are recompiled. The same property lets the fields serve as case labels in a switch, and the
 * strictly increasing values mean such labels never collide.
 */
public final class R$drawable {
  /**
   * First and lowest ID in the class, entry 0x0038 (56 in decimal). Worked split of 0x7f080038:
   * value >>> 24 gives 0x7f, (value >> 16) & 0xff gives 0x08, and value & 0xffff gives 0x0038.
   * Each later field adds exactly one, so a field's entry equals 56 plus its zero-based position
   * in the list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080038;

  public static final int abc_action_bar_item_background_material = 0x7f080039;

  public static final int abc_btn_borderless_material = 0x7f08003a;

  public static final int abc_btn_check_material = 0x7f08003b;

  /**
   * A name sorts directly after its own prefix, so this _anim variant gets 0x7f08003c, one above
   * abc_btn_check_material at 0x7f08003b. The same ordering places ic_menu_tab1_p and
   * design_ic_visibility_off right after their shorter siblings.
   */
  public static final int abc_btn_check_material_anim = 0x7f08003c;

  /**
   * The suffixes _000 and _015 are compared as text. Because they are zero-padded, text order
   * matches numeric order, giving 0x3d then 0x3e.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003d;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003e;

  public static final int abc_btn_colored_material = 0x7f08003f;

  public static final int abc_btn_default_mtrl_shape = 0x7f080040;

  public static final int abc_btn_radio_material = 0x7f080041;

  public static final int abc_btn_radio_material_anim = 0x7f080042;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080043;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080044;

  /**
   * Same zero-padded suffix ordering as above: _00001 at 0x45 precedes _00012 at 0x46.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080045;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080046;

  public static final int abc_cab_background_internal_bg = 0x7f080047;

  public static final int abc_cab_background_top_material = 0x7f080048;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080049;

  public static final int abc_control_background_material = 0x7f08004a;

  public static final int abc_dialog_material_background = 0x7f08004b;

  public static final int abc_edit_text_material = 0x7f08004c;

  public static final int abc_ic_ab_back_material = 0x7f08004d;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004e;

  public static final int abc_ic_clear_material = 0x7f08004f;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080050;

  public static final int abc_ic_go_search_api_material = 0x7f080051;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080052;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080053;

  public static final int abc_ic_menu_overflow_material = 0x7f080054;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080055;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080056;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080057;

  public static final int abc_ic_search_api_material = 0x7f080058;

  public static final int abc_ic_voice_search_api_material = 0x7f080059;

  public static final int abc_item_background_holo_dark = 0x7f08005a;

  public static final int abc_item_background_holo_light = 0x7f08005b;

  public static final int abc_list_divider_material = 0x7f08005c;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005d;

  public static final int abc_list_focused_holo = 0x7f08005e;

  public static final int abc_list_longpressed_holo = 0x7f08005f;

  public static final int abc_list_pressed_holo_dark = 0x7f080060;

  public static final int abc_list_pressed_holo_light = 0x7f080061;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080062;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080063;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080064;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080065;

  public static final int abc_list_selector_holo_dark = 0x7f080066;

  public static final int abc_list_selector_holo_light = 0x7f080067;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080068;

  public static final int abc_popup_background_mtrl_mult = 0x7f080069;

  public static final int abc_ratingbar_indicator_material = 0x7f08006a;

  public static final int abc_ratingbar_material = 0x7f08006b;

  public static final int abc_ratingbar_small_material = 0x7f08006c;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006d;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006e;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006f;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080070;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080071;

  public static final int abc_seekbar_thumb_material = 0x7f080072;

  public static final int abc_seekbar_tick_mark_material = 0x7f080073;

  public static final int abc_seekbar_track_material = 0x7f080074;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080075;

  public static final int abc_spinner_textfield_background_material = 0x7f080076;

  public static final int abc_star_black_48dp = 0x7f080077;

  public static final int abc_star_half_black_48dp = 0x7f080078;

  public static final int abc_switch_thumb_material = 0x7f080079;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007a;

  public static final int abc_tab_indicator_material = 0x7f08007b;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007c;

  public static final int abc_text_cursor_material = 0x7f08007d;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08007e;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007f;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080080;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080081;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080082;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080083;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080084;

  public static final int abc_textfield_search_material = 0x7f080085;

  /**
   * Last of the 79 consecutive abc_ fields spanning 0x7f080038 to 0x7f080086. The count is 0x86 −
   * 0x38 = 78 steps, plus one for the inclusive start.
   */
  public static final int abc_vector_test = 0x7f080086;

  /**
   * Opens a run of nine app_ IDs, 0x7f080087 through 0x7f08008f, directly after the abc_ block
   * with no gap.
   */
  public static final int app_10_radios_0fffffff_ground = 0x7f080087;

  public static final int app_button_green_red_14_radios_ground = 0x7f080088;

  public static final int app_button_ground = 0x7f080089;

  public static final int app_default_placeholder = 0x7f08008a;

  public static final int app_grey_ground = 0x7f08008b;

  public static final int app_join_button_ground = 0x7f08008c;

  public static final int app_logo = 0x7f08008d;

  public static final int app_splash_ground = 0x7f08008e;

  public static final int app_video_placeholder = 0x7f08008f;

  public static final int avd_hide_password = 0x7f080090;

  public static final int avd_show_password = 0x7f080091;

  /**
   * Eight btn_ fields follow in one run, 0x7f080092 to 0x7f080099. They come before button_
   * because the shorter text "btn" differs from "but" at its second character, and 't' sorts below
   * 'u'.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080092;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080093;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080094;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080095;

  public static final int btn_radio_off_mtrl = 0x7f080096;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080097;

  public static final int btn_radio_on_mtrl = 0x7f080098;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080099;

  public static final int button_select_ground = 0x7f08009a;

  public static final int button_unselect_ground = 0x7f08009b;

  public static final int cancel_account_ground = 0x7f08009c;

  public static final int chat_message_ground = 0x7f08009d;

  public static final int chat_send_ground = 0x7f08009e;

  public static final int check_circle = 0x7f08009f;

  public static final int comment_white_radios = 0x7f0800a0;

  /**
   * Six design_ fields occupy 0x7f0800a1 to 0x7f0800a6. They sort before dialog_ because 'e' is
   * below 'i'.
   */
  public static final int design_bottom_navigation_item_background = 0x7f0800a1;

  public static final int design_fab_background = 0x7f0800a2;

  public static final int design_ic_visibility = 0x7f0800a3;

  public static final int design_ic_visibility_off = 0x7f0800a4;

  public static final int design_password_eye = 0x7f0800a5;

  public static final int design_snackbar_background = 0x7f0800a6;

  public static final int dialog_toast_ground = 0x7f0800a7;

  /**
   * The three focus_ IDs run 0x7f0800a8 to 0x7f0800aa in spelling order: failed, focused,
   * focusing.
   */
  public static final int focus_failed = 0x7f0800a8;

  public static final int focus_focused = 0x7f0800a9;

  public static final int focus_focusing = 0x7f0800aa;

  public static final int home_edt_ground = 0x7f0800ab;

  public static final int home_message = 0x7f0800ac;

  public static final int home_search = 0x7f0800ad;

  public static final int home_shop_title_first_ground = 0x7f0800ae;

  public static final int home_shop_title_two_ground = 0x7f0800af;

  public static final int home_sort_title = 0x7f0800b0;

  /**
   * hw_menu1 to hw_menu4 take 0x7f0800b1 to 0x7f0800b4. Single digits sort as text in the same
   * order as numbers, so hw_menuN has entry 0xb0 + N; for example, hw_menu3 is 0xb0 + 3 = 0xb3.
   */
  public static final int hw_menu1 = 0x7f0800b1;

  public static final int hw_menu2 = 0x7f0800b2;

  public static final int hw_menu3 = 0x7f0800b3;

  public static final int hw_menu4 = 0x7f0800b4;

  /**
   * Starts the 60-field ic_ block, 0x7f0800b5 to 0x7f0800f0. It comes before the icon_ block
   * because, comparing by character code, the underscore (0x5f) sorts below the letter o (0x6f).
   */
  public static final int ic_about_mine = 0x7f0800b5;

  public static final int ic_app_no_text_logo = 0x7f0800b6;

  public static final int ic_arrow_right = 0x7f0800b7;

  public static final int ic_black_back = 0x7f0800b8;

  public static final int ic_clock_black_24dp = 0x7f0800b9;

  public static final int ic_contact_us = 0x7f0800ba;

  public static final int ic_deal_record = 0x7f0800bb;

  public static final int ic_deal_record_empty = 0x7f0800bc;

  public static final int ic_default_avatar = 0x7f0800bd;

  public static final int ic_default_user_login = 0x7f0800be;

  public static final int ic_head_avatar = 0x7f0800bf;

  public static final int ic_help_mine = 0x7f0800c0;

  public static final int ic_home_search_btn = 0x7f0800c1;

  public static final int ic_home_top_ground = 0x7f0800c2;

  public static final int ic_keyboard_black_24dp = 0x7f0800c3;

  public static final int ic_language_btn = 0x7f0800c4;

  public static final int ic_launcher_foreground = 0x7f0800c5;

  public static final int ic_loading = 0x7f0800c6;

  public static final int ic_logo = 0x7f0800c7;

  /**
   * Each of the four tabs has a plain ID and a _p ID, and the _p entry is the plain entry plus
   * one. For example, ic_menu_tab2 is 0xca and ic_menu_tab2_p is 0xcb. Tab k therefore has plain
   * entry 0xc8 + 2(k − 1), which gives 0xce for tab 4.
   */
  public static final int ic_menu_tab1 = 0x7f0800c8;

  public static final int ic_menu_tab1_p = 0x7f0800c9;

  public static final int ic_menu_tab2 = 0x7f0800ca;

  public static final int ic_menu_tab2_p = 0x7f0800cb;

  public static final int ic_menu_tab3 = 0x7f0800cc;

  public static final int ic_menu_tab3_p = 0x7f0800cd;

  public static final int ic_menu_tab4 = 0x7f0800ce;

  public static final int ic_menu_tab4_p = 0x7f0800cf;

  /**
   * Four ic_mtrl_ fields take 0x7f0800d0 to 0x7f0800d3. "checked_circle" precedes "chip_" because
   * 'e' sorts below 'i'.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0800d0;

  public static final int ic_mtrl_chip_checked_black = 0x7f0800d1;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0800d2;

  public static final int ic_mtrl_chip_close_circle = 0x7f0800d3;

  public static final int ic_play_dagou_btn = 0x7f0800d4;

  public static final int ic_play_record_empty = 0x7f0800d5;

  public static final int ic_playlet_tab_un_select = 0x7f0800d6;

  public static final int ic_record_btn = 0x7f0800d7;

  public static final int ic_search_btn = 0x7f0800d8;

  public static final int ic_search_close = 0x7f0800d9;

  public static final int ic_search_delete = 0x7f0800da;

  public static final int ic_search_empty = 0x7f0800db;

  public static final int ic_search_select_ground = 0x7f0800dc;

  public static final int ic_search_top_ground = 0x7f0800dd;

  public static final int ic_search_white_ground = 0x7f0800de;

  public static final int ic_select = 0x7f0800df;

  public static final int ic_set_btn = 0x7f0800e0;

  public static final int ic_set_up_arrow = 0x7f0800e1;

  public static final int ic_shop_search_white_ground = 0x7f0800e2;

  public static final int ic_switch_off_btn = 0x7f0800e3;

  public static final int ic_switch_on_btn = 0x7f0800e4;

  public static final int ic_theater_btn = 0x7f0800e5;

  public static final int ic_transparent = 0x7f0800e6;

  public static final int ic_un_select = 0x7f0800e7;

  public static final int ic_vip_bg = 0x7f0800e8;

  public static final int ic_vip_buy_normal_bg = 0x7f0800e9;

  public static final int ic_vip_buy_seleted_bg = 0x7f0800ea;

  public static final int ic_vip_hd_icon = 0x7f0800eb;

  public static final int ic_vip_icon = 0x7f0800ec;

  public static final int ic_vip_img = 0x7f0800ed;

  public static final int ic_vip_infiniteicon_icon = 0x7f0800ee;

  public static final int ic_vip_noad_icon = 0x7f0800ef;

  /**
   * Closes the ic_ block at 0x7f0800f0. The icon_ block begins at the very next value.
   */
  public static final int ic_white_back = 0x7f0800f0;

  /**
   * Starts the 59-field icon_ block, 0x7f0800f1 to 0x7f08012b.
   */
  public static final int icon_add_address = 0x7f0800f1;

  public static final int icon_address = 0x7f0800f2;

  public static final int icon_address_delete = 0x7f0800f3;

  public static final int icon_address_edit = 0x7f0800f4;

  public static final int icon_address_select = 0x7f0800f5;

  public static final int icon_address_unselect = 0x7f0800f6;

  public static final int icon_alipay = 0x7f0800f7;

  public static final int icon_back = 0x7f0800f8;

  public static final int icon_close = 0x7f0800f9;

  public static final int icon_comment_default_avatar = 0x7f0800fa;

  public static final int icon_config_arrow = 0x7f0800fb;

  public static final int icon_default = 0x7f0800fc;

  public static final int icon_default_avatar = 0x7f0800fd;

  public static final int icon_detail_arrow = 0x7f0800fe;

  /**
   * icon_dfh holds 0x7f0800ff, the last entry whose low 16 bits fit in one byte. The next field,
   * icon_dfk, is 0x7f080100, so the entry carries into its second byte while the 0x7f and 0x08
   * bytes stay the same. Extracting the entry with value & 0xff instead of value & 0xffff would
   * read icon_dfk as 0.
   */
  public static final int icon_dfh = 0x7f0800ff;

  /**
   * First ID whose entry, 0x0100 (256), needs more than eight bits. It sits at zero-based position
   * 200, since 56 + 200 = 256.
   */
  public static final int icon_dfk = 0x7f080100;

  public static final int icon_dhh = 0x7f080101;

  public static final int icon_discount = 0x7f080102;

  public static final int icon_dp = 0x7f080103;

  public static final int icon_dpj = 0x7f080104;

  public static final int icon_freight = 0x7f080105;

  public static final int icon_fund = 0x7f080106;

  public static final int icon_gwc = 0x7f080107;

  public static final int icon_hot_car = 0x7f080108;

  public static final int icon_jt = 0x7f080109;

  public static final int icon_kf = 0x7f08010a;

  public static final int icon_mine_line = 0x7f08010b;

  public static final int icon_no_address = 0x7f08010c;

  public static final int icon_open = 0x7f08010d;

  public static final int icon_order_arrow = 0x7f08010e;

  public static final int icon_pay_select = 0x7f08010f;

  public static final int icon_position = 0x7f080110;

  public static final int icon_right_arrow = 0x7f080111;

  public static final int icon_search = 0x7f080112;

  public static final int icon_search_back = 0x7f080113;

  public static final int icon_search_car = 0x7f080114;

  public static final int icon_share = 0x7f080115;

  public static final int icon_shop_car = 0x7f080116;

  public static final int icon_shop_collect = 0x7f080117;

  public static final int icon_shop_detail_back = 0x7f080118;

  public static final int icon_shop_home = 0x7f080119;

  public static final int icon_shop_search = 0x7f08011a;

  public static final int icon_shop_service = 0x7f08011b;

  public static final int icon_shop_uncollect = 0x7f08011c;

  public static final int icon_sp = 0x7f08011d;

  public static final int icon_system_right_arrow = 0x7f08011e;

  public static final int icon_sz = 0x7f08011f;

  public static final int icon_t_bottom_arrow = 0x7f080120;

  public static final int icon_t_camera = 0x7f080121;

  public static final int icon_t_lock = 0x7f080122;

  public static final int icon_t_order_detail_arrow = 0x7f080123;

  public static final int icon_t_order_pay_success = 0x7f080124;

  public static final int icon_t_pay_success_arrow = 0x7f080125;

  public static final int icon_t_question = 0x7f080126;

  public static final int icon_t_voice = 0x7f080127;

  public static final int icon_tk = 0x7f080128;

  public static final int icon_ts = 0x7f080129;

  public static final int icon_up_arrow = 0x7f08012a;

  /**
   * Closes the icon_ block at 0x7f08012b. The alphabetical run continues with input_edt_ground at
   * 0x7f08012c.
   */
  public static final int icon_warn = 0x7f08012b;

  public static final int input_edt_ground = 0x7f08012c;

  public static final int label_ground = 0x7f08012d;

  /**
   * Three loading_ fields occupy 0x7f08012e to 0x7f080130, followed by three login_ fields at
   * 0x131 to 0x133.
   */
  public static final int loading_gray = 0x7f08012e;

  public static final int loading_ground = 0x7f08012f;

  public static final int loading_part_rotate = 0x7f080130;

  public static final int login_logo = 0x7f080131;

  public static final int login_phone = 0x7f080132;

  public static final int login_pwd = 0x7f080133;

  /**
   * Ten material_ fields run 0x7f080134 to 0x7f08013d.
   */
  public static final int material_cursor_drawable = 0x7f080134;

  public static final int material_ic_calendar_black_24dp = 0x7f080135;

  public static final int material_ic_clear_black_24dp = 0x7f080136;

  public static final int material_ic_edit_black_24dp = 0x7f080137;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080138;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080139;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f08013a;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08013b;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08013c;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08013d;

  /**
   * mine_, money_ and month_ sort by their second and third letters ('i' < 'o', then "mon" with
   * 'e' < 't'), giving IDs 0x13e through 0x144.
   */
  public static final int mine_top = 0x7f08013e;

  public static final int money_button_ground = 0x7f08013f;

  public static final int money_desc_ground = 0x7f080140;

  public static final int money_line = 0x7f080141;

  public static final int month_desc_ground = 0x7f080142;

  public static final int month_pay_ground = 0x7f080143;

  public static final int month_pay_top = 0x7f080144;

  /**
   * Nine mtrl_ fields, 0x7f080145 to 0x7f08014d, follow month_ because 't' sorts above 'o'.
   */
  public static final int mtrl_dialog_background = 0x7f080145;

  public static final int mtrl_dropdown_arrow = 0x7f080146;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080147;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080148;

  public static final int mtrl_ic_cancel = 0x7f080149;

  public static final int mtrl_ic_error = 0x7f08014a;

  public static final int mtrl_popupmenu_background = 0x7f08014b;

  public static final int mtrl_popupmenu_background_dark = 0x7f08014c;

  public static final int mtrl_tabs_default_indicator = 0x7f08014d;

  public static final int navigation_empty_icon = 0x7f08014e;

  /**
   * Eleven notification_ fields run 0x7f08014f to 0x7f080159. notify_ follows at 0x15a because
   * "notifi" sorts below "notify".
   */
  public static final int notification_action_background = 0x7f08014f;

  public static final int notification_bg = 0x7f080150;

  public static final int notification_bg_low = 0x7f080151;

  public static final int notification_bg_low_normal = 0x7f080152;

  public static final int notification_bg_low_pressed = 0x7f080153;

  public static final int notification_bg_normal = 0x7f080154;

  public static final int notification_bg_normal_pressed = 0x7f080155;

  public static final int notification_icon_background = 0x7f080156;

  public static final int notification_template_icon_bg = 0x7f080157;

  public static final int notification_template_icon_low_bg = 0x7f080158;

  public static final int notification_tile_bg = 0x7f080159;

  public static final int notify_panel_notification_icon_bg = 0x7f08015a;

  public static final int open_vip_btn = 0x7f08015b;

  /**
   * Sits between open_vip_btn (0x15b) and order_ (0x15d) because "open" < "oper" < "ord" character
   * by character.
   */
  public static final int operating = 0x7f08015c;

  public static final int order_button_grey_stroke = 0x7f08015d;

  public static final int order_button_red_stroke = 0x7f08015e;

  public static final int order_detail_radios = 0x7f08015f;

  public static final int order_empty = 0x7f080160;

  public static final int order_time_ground = 0x7f080161;

  public static final int pay_select_ground = 0x7f080162;

  /**
   * Four picture_ fields run 0x7f080163 to 0x7f080166.
   */
  public static final int picture_ic_camera = 0x7f080163;

  public static final int picture_ic_flash_auto = 0x7f080164;

  public static final int picture_ic_flash_off = 0x7f080165;

  public static final int picture_ic_flash_on = 0x7f080166;

  public static final int playlet_photo_ground = 0x7f080167;

  public static final int protocol_config_white = 0x7f080168;

  /**
   * Starts the 62-field ps_ block, 0x7f080169 to 0x7f0801a6. The count is 0x1a6 − 0x169 = 61 steps
   * plus one.
   */
  public static final int ps_album_bg = 0x7f080169;

  public static final int ps_anim_progress = 0x7f08016a;

  public static final int ps_audio_placeholder = 0x7f08016b;

  public static final int ps_btn_left_bottom_selector = 0x7f08016c;

  public static final int ps_btn_left_normal = 0x7f08016d;

  public static final int ps_btn_left_select = 0x7f08016e;

  public static final int ps_btn_right_bottom_selector = 0x7f08016f;

  public static final int ps_btn_right_normal = 0x7f080170;

  public static final int ps_btn_right_select = 0x7f080171;

  public static final int ps_btn_selector = 0x7f080172;

  public static final int ps_cancel_default_bg = 0x7f080173;

  public static final int ps_checkbox_selector = 0x7f080174;

  public static final int ps_default_num_oval_normal = 0x7f080175;

  public static final int ps_default_num_oval_selected = 0x7f080176;

  public static final int ps_default_num_selector = 0x7f080177;

  public static final int ps_dialog_loading_bg = 0x7f080178;

  public static final int ps_dialog_shadow = 0x7f080179;

  public static final int ps_gif_tag = 0x7f08017a;

  public static final int ps_ic_audio = 0x7f08017b;

  public static final int ps_ic_audio_placeholder = 0x7f08017c;

  public static final int ps_ic_audio_play = 0x7f08017d;

  public static final int ps_ic_audio_play_cover = 0x7f08017e;

  public static final int ps_ic_audio_stop = 0x7f08017f;

  public static final int ps_ic_back = 0x7f080180;

  public static final int ps_ic_black_back = 0x7f080181;

  public static final int ps_ic_camera = 0x7f080182;

  public static final int ps_ic_default_arrow = 0x7f080183;

  public static final int ps_ic_delete = 0x7f080184;

  public static final int ps_ic_editor = 0x7f080185;

  public static final int ps_ic_fast_play = 0x7f080186;

  public static final int ps_ic_grey_arrow = 0x7f080187;

  public static final int ps_ic_no_data = 0x7f080188;

  public static final int ps_ic_normal = 0x7f080189;

  public static final int ps_ic_normal_back = 0x7f08018a;

  public static final int ps_ic_placeholder = 0x7f08018b;

  public static final int ps_ic_preview_selected = 0x7f08018c;

  public static final int ps_ic_progress = 0x7f08018d;

  public static final int ps_ic_seek_bar_thumb = 0x7f08018e;

  public static final int ps_ic_selected = 0x7f08018f;

  public static final int ps_ic_shadow_bg = 0x7f080190;

  public static final int ps_ic_slow_audio = 0x7f080191;

  public static final int ps_ic_trans_1px = 0x7f080192;

  /**
   * ps_ic_video sorts before ps_ic_video_play, and the ps_ic_ run ends here before
   * ps_image_placeholder at 0x195, because "ic" sorts below "im".
   */
  public static final int ps_ic_video = 0x7f080193;

  public static final int ps_ic_video_play = 0x7f080194;

  public static final int ps_image_placeholder = 0x7f080195;

  public static final int ps_item_select_bg = 0x7f080196;

  public static final int ps_layer_progress = 0x7f080197;

  public static final int ps_num_oval = 0x7f080198;

  public static final int ps_orange_oval = 0x7f080199;

  public static final int ps_original_checkbox = 0x7f08019a;

  public static final int ps_original_wechat_normal = 0x7f08019b;

  public static final int ps_original_wechat_selected = 0x7f08019c;

  public static final int ps_preview_checkbox_selector = 0x7f08019d;

  public static final int ps_preview_gallery_bg = 0x7f08019e;

  public static final int ps_preview_gallery_frame = 0x7f08019f;

  public static final int ps_seek_bar_thumb_normal = 0x7f0801a0;

  public static final int ps_seek_bar_thumb_pressed = 0x7f0801a1;

  public static final int ps_select_complete_bg = 0x7f0801a2;

  public static final int ps_select_complete_normal_bg = 0x7f0801a3;

  public static final int ps_transparent_space = 0x7f0801a4;

  public static final int ps_view_normal = 0x7f0801a5;

  /**
   * Closes the ps_ block at 0x7f0801a6.
   */
  public static final int ps_view_press = 0x7f0801a6;

  public static final int recharge_button_ground = 0x7f0801a7;

  public static final int search_button_ground = 0x7f0801a8;

  public static final int set_up_button_ground = 0x7f0801a9;

  public static final int set_up_ground = 0x7f0801aa;

  /**
   * Starts the 21 shape_ fields, 0x7f0801ab to 0x7f0801bf. shape_24_... is first because the digit
   * '2' (0x32) sorts below every lowercase letter.
   */
  public static final int shape_24_top_white_ground = 0x7f0801ab;

  public static final int shape_add_address = 0x7f0801ac;

  public static final int shape_add_address_button = 0x7f0801ad;

  public static final int shape_add_ground = 0x7f0801ae;

  public static final int shape_add_shop_car_ground = 0x7f0801af;

  public static final int shape_address_default = 0x7f0801b0;

  /**
   * Placed after shape_address_default because 'c' sorts above 'a'. Digits inside a name are
   * compared one character at a time, not as whole numbers.
   */
  public static final int shape_cccccc_6_radios_ground = 0x7f0801b1;

  public static final int shape_config_order_remark_ground = 0x7f0801b2;

  public static final int shape_detail_banner_ground = 0x7f0801b3;

  public static final int shape_j_ground = 0x7f0801b4;

  public static final int shape_login_button_ground = 0x7f0801b5;

  public static final int shape_order_logistics_radios = 0x7f0801b6;

  public static final int shape_order_tip_line = 0x7f0801b7;

  public static final int shape_order_tip_radios = 0x7f0801b8;

  /**
   * Text comparison puts "25" before "4" here ('2' < '4'), so shape_red_25_... at 0x1b9 precedes
   * shape_red_4_... at 0x1ba.
   */
  public static final int shape_red_25_radios_button_ground = 0x7f0801b9;

  public static final int shape_red_4_radios_button_ground = 0x7f0801ba;

  public static final int shape_red_car_number_radios = 0x7f0801bb;

  public static final int shape_shop_buy_ground = 0x7f0801bc;

  /**
   * The "10", "6" and "8" variants follow text order as well: '1' < '6' < '8' gives 0x1bd, 0x1be
   * and 0x1bf.
   */
  public static final int shape_white_10_radios_ground = 0x7f0801bd;

  public static final int shape_white_6_radios_ground = 0x7f0801be;

  public static final int shape_white_8_radios_ground = 0x7f0801bf;

  public static final int shop_car_buy_button_ground = 0x7f0801c0;

  /**
   * shop_star is 0x1c1 and shop_un_star is 0x1c2, with "star" < "un_" since 's' < 'u'.
   */
  public static final int shop_star = 0x7f0801c1;

  public static final int shop_un_star = 0x7f0801c2;

  /**
   * IDs follow spelling, not the number word: sort_four is 0x1c3, sort_one 0x1c4, sort_three 0x1c5
   * and sort_two 0x1c6. Code mapping an index from 1 to 4 onto these must name each field, because
   * sort_one + 1 is sort_three, not sort_two.
   */
  public static final int sort_four = 0x7f0801c3;

  public static final int sort_one = 0x7f0801c4;

  public static final int sort_three = 0x7f0801c5;

  public static final int sort_two = 0x7f0801c6;

  public static final int splash_ground = 0x7f0801c7;

  /**
   * stoke_ precedes stroke_ because the third characters 'o' and 'r' differ, and 'o' is lower.
   */
  public static final int stoke_grey_line_ground = 0x7f0801c8;

  public static final int stroke_order_button = 0x7f0801c9;

  public static final int stroke_order_tip_radios = 0x7f0801ca;

  public static final int test_custom_background = 0x7f0801cb;

  /**
   * The two tooltip_ fields are adjacent: dark at 0x1cc and light at 0x1cd.
   */
  public static final int tooltip_frame_dark = 0x7f0801cc;

  public static final int tooltip_frame_light = 0x7f0801cd;

  /**
   * Starts the 21 ucrop_ fields, 0x7f0801ce to 0x7f0801e2. Within them, "ic_" names come before
   * "rotate", "scale" and so on because 'i' sorts below 'r' and 's'.
   */
  public static final int ucrop_crop = 0x7f0801ce;

  public static final int ucrop_gallery_bg = 0x7f0801cf;

  public static final int ucrop_gallery_current = 0x7f0801d0;

  public static final int ucrop_ic_angle = 0x7f0801d1;

  public static final int ucrop_ic_crop = 0x7f0801d2;

  public static final int ucrop_ic_crop_unselected = 0x7f0801d3;

  public static final int ucrop_ic_cross = 0x7f0801d4;

  public static final int ucrop_ic_done = 0x7f0801d5;

  public static final int ucrop_ic_next = 0x7f0801d6;

  public static final int ucrop_ic_reset = 0x7f0801d7;

  public static final int ucrop_ic_rotate = 0x7f0801d8;

  public static final int ucrop_ic_rotate_unselected = 0x7f0801d9;

  public static final int ucrop_ic_scale = 0x7f0801da;

  public static final int ucrop_ic_scale_unselected = 0x7f0801db;

  public static final int ucrop_rotate = 0x7f0801dc;

  public static final int ucrop_scale = 0x7f0801dd;

  public static final int ucrop_shadow_upside = 0x7f0801de;

  public static final int ucrop_vector_ic_crop = 0x7f0801df;

  public static final int ucrop_vector_loader = 0x7f0801e0;

  public static final int ucrop_vector_loader_animated = 0x7f0801e1;

  public static final int ucrop_wrapper_controls_shape = 0x7f0801e2;

  /**
   * The remaining four fields, user_ and white_, take 0x7f0801e3 to 0x7f0801e6.
   */
  public static final int user_avatar_ground = 0x7f0801e3;

  public static final int user_edit_ground = 0x7f0801e4;

  public static final int white_alpha_50_white_radio = 0x7f0801e5;

  /**
   * Highest ID, 0x7f0801e6. From the first entry 0x38 (56) to this entry 0x1e6 (486) is 430 steps,
   * so the class holds 431 fields in one unbroken range.
   */
  public static final int white_bottom = 0x7f0801e6;

  /**
   * The only constructor, and it is private, so code outside the class cannot create an instance.
   * Nothing inside calls it, and all access goes through the static fields.
   */
  private R$drawable() {}
}
