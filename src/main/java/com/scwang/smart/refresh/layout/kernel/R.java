package com.scwang.smart.refresh.layout.kernel;

/**
 * Resource IDs.
 */
public final class R {
  public static final class anim {
    /**
     * Each ID packs three parts as 0xPPTTEEEE: package byte 0x7f, type byte 0x01 for this class,
     * and a 16-bit entry index. For example, 0x7f01000a is entry 10 of type 0x01. The fields are
     * static but not final, so they can be reassigned at run time and cannot be used as switch
     * case labels.
     */
    public static int abc_fade_in=0x7f010000;

    public static int abc_fade_out=0x7f010001;

    public static int abc_grow_fade_in_from_bottom=0x7f010002;

    public static int abc_popup_enter=0x7f010003;

    public static int abc_popup_exit=0x7f010004;

    public static int abc_shrink_fade_out_from_bottom=0x7f010005;

    public static int abc_slide_in_bottom=0x7f010006;

    public static int abc_slide_in_top=0x7f010007;

    public static int abc_slide_out_bottom=0x7f010008;

    public static int abc_slide_out_top=0x7f010009;

    public static int abc_tooltip_enter=0x7f01000a;

    public static int abc_tooltip_exit=0x7f01000b;

    /**
     * The entry index jumps here from 0x000b to 0x001b. IDs are not contiguous, so never derive
     * one ID from another by adding an offset.
     */
    public static int btn_checkbox_to_checked_box_inner_merged_animation=0x7f01001b;

    public static int btn_checkbox_to_checked_box_outer_merged_animation=0x7f01001c;

    public static int btn_checkbox_to_checked_icon_null_animation=0x7f01001d;

    public static int btn_checkbox_to_unchecked_box_inner_merged_animation=0x7f01001e;

    public static int btn_checkbox_to_unchecked_check_path_merged_animation=0x7f01001f;

    public static int btn_checkbox_to_unchecked_icon_null_animation=0x7f010020;

    public static int btn_radio_to_off_mtrl_dot_group_animation=0x7f010021;

    public static int btn_radio_to_off_mtrl_ring_outer_animation=0x7f010022;

    public static int btn_radio_to_off_mtrl_ring_outer_path_animation=0x7f010023;

    public static int btn_radio_to_on_mtrl_dot_group_animation=0x7f010024;

    public static int btn_radio_to_on_mtrl_ring_outer_animation=0x7f010025;

    public static int btn_radio_to_on_mtrl_ring_outer_path_animation=0x7f010026;

    /**
     * Another jump, from 0x0026 to 0x0038. Values still rise in field order, but only the listed
     * names have known IDs.
     */
    public static int design_bottom_sheet_slide_in=0x7f010038;

    public static int design_bottom_sheet_slide_out=0x7f010039;

    public static int design_snackbar_in=0x7f01003a;

    public static int design_snackbar_out=0x7f01003b;

    public static int fragment_fast_out_extra_slow_in=0x7f01005a;

    public static int linear_indeterminate_line1_head_interpolator=0x7f010062;

    public static int linear_indeterminate_line1_tail_interpolator=0x7f010063;

    public static int linear_indeterminate_line2_head_interpolator=0x7f010064;

    public static int linear_indeterminate_line2_tail_interpolator=0x7f010065;

    public static int m3_bottom_sheet_slide_in=0x7f010066;

    public static int m3_bottom_sheet_slide_out=0x7f010067;

    public static int m3_motion_fade_enter=0x7f010068;

    public static int m3_motion_fade_exit=0x7f010069;

    public static int m3_side_sheet_enter_from_left=0x7f01006a;

    public static int m3_side_sheet_enter_from_right=0x7f01006b;

    public static int m3_side_sheet_exit_to_left=0x7f01006c;

    public static int m3_side_sheet_exit_to_right=0x7f01006d;

    public static int mtrl_bottom_sheet_slide_in=0x7f01006e;

    public static int mtrl_bottom_sheet_slide_out=0x7f01006f;

    public static int mtrl_card_lowers_interpolator=0x7f010070;

    /**
     * The private constructor keeps this class a holder of IDs only; nothing creates an instance
     * of it.
     */
    private anim() {
    }
  }

  public static final class animator {
    /**
     * These IDs use the same 0xPPTTEEEE layout with type byte 0x02, so 0x7f020000 is entry 0 of
     * this type. Like the other holders, the fields are not final and are read at run time rather
     * than inlined.
     */
    public static int design_appbar_state_list_animator=0x7f020000;

    public static int design_fab_hide_motion_spec=0x7f020001;

    public static int design_fab_show_motion_spec=0x7f020002;

    public static int fragment_close_enter=0x7f020003;

    public static int fragment_close_exit=0x7f020004;

    public static int fragment_fade_enter=0x7f020005;

    public static int fragment_fade_exit=0x7f020006;

    public static int fragment_open_enter=0x7f020007;

    public static int fragment_open_exit=0x7f020008;

    /**
     * Entry 0x0009 falls between 0x7f020008 and 0x7f02000a and has no field here. Position in this
     * list is therefore not the entry index.
     */
    public static int m3_appbar_state_list_animator=0x7f02000a;

    public static int m3_btn_elevated_btn_state_list_anim=0x7f02000b;

    public static int m3_btn_state_list_anim=0x7f02000c;

    public static int m3_card_elevated_state_list_anim=0x7f02000d;

    public static int m3_card_state_list_anim=0x7f02000e;

    public static int m3_chip_state_list_anim=0x7f02000f;

    public static int m3_elevated_chip_state_list_anim=0x7f020010;

    public static int m3_extended_fab_change_size_collapse_motion_spec=0x7f020011;

    public static int m3_extended_fab_change_size_expand_motion_spec=0x7f020012;

    public static int m3_extended_fab_hide_motion_spec=0x7f020013;

    public static int m3_extended_fab_show_motion_spec=0x7f020014;

    public static int m3_extended_fab_state_list_animator=0x7f020015;

    public static int mtrl_btn_state_list_anim=0x7f020016;

    public static int mtrl_btn_unelevated_state_list_anim=0x7f020017;

    public static int mtrl_card_state_list_anim=0x7f020018;

    public static int mtrl_chip_state_list_anim=0x7f020019;

    public static int mtrl_extended_fab_change_size_collapse_motion_spec=0x7f02001a;

    public static int mtrl_extended_fab_change_size_expand_motion_spec=0x7f02001b;

    public static int mtrl_extended_fab_hide_motion_spec=0x7f02001c;

    public static int mtrl_extended_fab_show_motion_spec=0x7f02001d;

    public static int mtrl_extended_fab_state_list_animator=0x7f02001e;

    public static int mtrl_fab_hide_motion_spec=0x7f02001f;

    public static int mtrl_fab_show_motion_spec=0x7f020020;

    public static int mtrl_fab_transformation_sheet_collapse_spec=0x7f020021;

    public static int mtrl_fab_transformation_sheet_expand_spec=0x7f020022;

    /**
     * Private so the class is never instantiated; it only carries the static IDs.
     */
    private animator() {
    }
  }

  public static final class drawable {
    /**
     * These IDs use type byte 0x08, and the first listed entry is 0x002c (44), not 0. An entry
     * index here can never be taken as a position within this class. The fields are not final, so
     * they are not compile-time constants and cannot appear as switch case labels or annotation
     * values.
     */
    public static int abc_ab_share_pack_mtrl_alpha=0x7f08002c;

    public static int abc_action_bar_item_background_material=0x7f08002d;

    public static int abc_btn_borderless_material=0x7f08002e;

    public static int abc_btn_check_material=0x7f08002f;

    public static int abc_btn_check_material_anim=0x7f080030;

    public static int abc_btn_check_to_on_mtrl_000=0x7f080031;

    public static int abc_btn_check_to_on_mtrl_015=0x7f080032;

    public static int abc_btn_colored_material=0x7f080033;

    public static int abc_btn_default_mtrl_shape=0x7f080034;

    public static int abc_btn_radio_material=0x7f080035;

    public static int abc_btn_radio_material_anim=0x7f080036;

    public static int abc_btn_radio_to_on_mtrl_000=0x7f080037;

    public static int abc_btn_radio_to_on_mtrl_015=0x7f080038;

    public static int abc_btn_switch_to_on_mtrl_00001=0x7f080039;

    public static int abc_btn_switch_to_on_mtrl_00012=0x7f08003a;

    public static int abc_cab_background_internal_bg=0x7f08003b;

    public static int abc_cab_background_top_material=0x7f08003c;

    public static int abc_cab_background_top_mtrl_alpha=0x7f08003d;

    public static int abc_control_background_material=0x7f08003e;

    public static int abc_dialog_material_background=0x7f08003f;

    public static int abc_edit_text_material=0x7f080040;

    public static int abc_ic_ab_back_material=0x7f080041;

    public static int abc_ic_arrow_drop_right_black_24dp=0x7f080042;

    public static int abc_ic_clear_material=0x7f080043;

    public static int abc_ic_commit_search_api_mtrl_alpha=0x7f080044;

    public static int abc_ic_go_search_api_material=0x7f080045;

    public static int abc_ic_menu_copy_mtrl_am_alpha=0x7f080046;

    public static int abc_ic_menu_cut_mtrl_alpha=0x7f080047;

    public static int abc_ic_menu_overflow_material=0x7f080048;

    public static int abc_ic_menu_paste_mtrl_am_alpha=0x7f080049;

    public static int abc_ic_menu_selectall_mtrl_alpha=0x7f08004a;

    public static int abc_ic_menu_share_mtrl_alpha=0x7f08004b;

    public static int abc_ic_search_api_material=0x7f08004c;

    public static int abc_ic_voice_search_api_material=0x7f08004d;

    public static int abc_item_background_holo_dark=0x7f08004e;

    public static int abc_item_background_holo_light=0x7f08004f;

    public static int abc_list_divider_material=0x7f080050;

    public static int abc_list_divider_mtrl_alpha=0x7f080051;

    public static int abc_list_focused_holo=0x7f080052;

    public static int abc_list_longpressed_holo=0x7f080053;

    public static int abc_list_pressed_holo_dark=0x7f080054;

    public static int abc_list_pressed_holo_light=0x7f080055;

    public static int abc_list_selector_background_transition_holo_dark=0x7f080056;

    public static int abc_list_selector_background_transition_holo_light=0x7f080057;

    public static int abc_list_selector_disabled_holo_dark=0x7f080058;

    public static int abc_list_selector_disabled_holo_light=0x7f080059;

    public static int abc_list_selector_holo_dark=0x7f08005a;

    public static int abc_list_selector_holo_light=0x7f08005b;

    public static int abc_menu_hardkey_panel_mtrl_mult=0x7f08005c;

    public static int abc_popup_background_mtrl_mult=0x7f08005d;

    public static int abc_ratingbar_indicator_material=0x7f08005e;

    public static int abc_ratingbar_material=0x7f08005f;

    public static int abc_ratingbar_small_material=0x7f080060;

    public static int abc_scrubber_control_off_mtrl_alpha=0x7f080061;

    public static int abc_scrubber_control_to_pressed_mtrl_000=0x7f080062;

    public static int abc_scrubber_control_to_pressed_mtrl_005=0x7f080063;

    public static int abc_scrubber_primary_mtrl_alpha=0x7f080064;

    public static int abc_scrubber_track_mtrl_alpha=0x7f080065;

    public static int abc_seekbar_thumb_material=0x7f080066;

    public static int abc_seekbar_tick_mark_material=0x7f080067;

    public static int abc_seekbar_track_material=0x7f080068;

    public static int abc_spinner_mtrl_am_alpha=0x7f080069;

    public static int abc_spinner_textfield_background_material=0x7f08006a;

    public static int abc_star_black_48dp=0x7f08006b;

    public static int abc_star_half_black_48dp=0x7f08006c;

    public static int abc_switch_thumb_material=0x7f08006d;

    public static int abc_switch_track_mtrl_alpha=0x7f08006e;

    public static int abc_tab_indicator_material=0x7f08006f;

    public static int abc_tab_indicator_mtrl_alpha=0x7f080070;

    public static int abc_text_cursor_material=0x7f080071;

    public static int abc_text_select_handle_left_mtrl=0x7f080072;

    public static int abc_text_select_handle_middle_mtrl=0x7f080073;

    public static int abc_text_select_handle_right_mtrl=0x7f080074;

    public static int abc_textfield_activated_mtrl_alpha=0x7f080075;

    public static int abc_textfield_default_mtrl_alpha=0x7f080076;

    public static int abc_textfield_search_activated_mtrl_alpha=0x7f080077;

    public static int abc_textfield_search_default_mtrl_alpha=0x7f080078;

    public static int abc_textfield_search_material=0x7f080079;

    public static int abc_vector_test=0x7f08007a;

    /**
     * The entry index jumps from 0x007a to 0x0097, so neighbouring names do not imply neighbouring
     * IDs.
     */
    public static int avd_hide_password=0x7f080097;

    public static int avd_show_password=0x7f080098;

    /**
     * Another gap, from 0x0098 to 0x012c. Code that walks IDs by incrementing would land on values
     * that no field here holds.
     */
    public static int btn_checkbox_checked_mtrl=0x7f08012c;

    public static int btn_checkbox_checked_to_unchecked_mtrl_animation=0x7f08012d;

    public static int btn_checkbox_unchecked_mtrl=0x7f08012e;

    public static int btn_checkbox_unchecked_to_checked_mtrl_animation=0x7f08012f;

    public static int btn_radio_off_mtrl=0x7f080130;

    public static int btn_radio_off_to_on_mtrl_animation=0x7f080131;

    public static int btn_radio_on_mtrl=0x7f080132;

    public static int btn_radio_on_to_off_mtrl_animation=0x7f080133;

    public static int design_fab_background=0x7f08014c;

    public static int design_ic_visibility=0x7f08014d;

    public static int design_ic_visibility_off=0x7f08014e;

    public static int design_password_eye=0x7f08014f;

    public static int design_snackbar_background=0x7f080150;

    /**
     * The index jumps from 0x0150 to 0x0239. Within this class the IDs only ever increase in field
     * order; they never decrease.
     */
    public static int ic_arrow_back_black_24=0x7f080239;

    public static int ic_clear_black_24=0x7f080267;

    public static int ic_clock_black_24dp=0x7f080268;

    public static int ic_keyboard_black_24dp=0x7f080299;

    public static int ic_m3_chip_check=0x7f0802a4;

    public static int ic_m3_chip_checked_circle=0x7f0802a5;

    public static int ic_m3_chip_close=0x7f0802a6;

    public static int ic_mtrl_checked_circle=0x7f0802b6;

    public static int ic_mtrl_chip_checked_black=0x7f0802b7;

    public static int ic_mtrl_chip_checked_circle=0x7f0802b8;

    public static int ic_mtrl_chip_close_circle=0x7f0802b9;

    public static int ic_search_black_24=0x7f0802e3;

    /**
     * Here the index moves from 0x02e3 to 0x04cf, the widest gap in this class.
     */
    public static int m3_avd_hide_password=0x7f0804cf;

    public static int m3_avd_show_password=0x7f0804d0;

    public static int m3_bottom_sheet_drag_handle=0x7f0804d1;

    public static int m3_password_eye=0x7f0804d2;

    public static int m3_popupmenu_background_overlay=0x7f0804d3;

    public static int m3_radiobutton_ripple=0x7f0804d4;

    public static int m3_selection_control_ripple=0x7f0804d5;

    public static int m3_tabs_background=0x7f0804d6;

    public static int m3_tabs_line_indicator=0x7f0804d7;

    public static int m3_tabs_rounded_line_indicator=0x7f0804d8;

    public static int m3_tabs_transparent_background=0x7f0804d9;

    public static int material_cursor_drawable=0x7f0804da;

    public static int material_ic_calendar_black_24dp=0x7f0804db;

    public static int material_ic_clear_black_24dp=0x7f0804dc;

    public static int material_ic_edit_black_24dp=0x7f0804dd;

    public static int material_ic_keyboard_arrow_left_black_24dp=0x7f0804de;

    public static int material_ic_keyboard_arrow_next_black_24dp=0x7f0804df;

    public static int material_ic_keyboard_arrow_previous_black_24dp=0x7f0804e0;

    public static int material_ic_keyboard_arrow_right_black_24dp=0x7f0804e1;

    public static int material_ic_menu_arrow_down_black_24dp=0x7f0804e2;

    public static int material_ic_menu_arrow_up_black_24dp=0x7f0804e3;

    public static int mtrl_bottomsheet_drag_handle=0x7f0804e4;

    public static int mtrl_checkbox_button=0x7f0804e5;

    public static int mtrl_checkbox_button_checked_unchecked=0x7f0804e6;

    public static int mtrl_checkbox_button_icon=0x7f0804e7;

    public static int mtrl_checkbox_button_icon_checked_indeterminate=0x7f0804e8;

    public static int mtrl_checkbox_button_icon_checked_unchecked=0x7f0804e9;

    public static int mtrl_checkbox_button_icon_indeterminate_checked=0x7f0804ea;

    public static int mtrl_checkbox_button_icon_indeterminate_unchecked=0x7f0804eb;

    public static int mtrl_checkbox_button_icon_unchecked_checked=0x7f0804ec;

    public static int mtrl_checkbox_button_icon_unchecked_indeterminate=0x7f0804ed;

    public static int mtrl_checkbox_button_unchecked_checked=0x7f0804ee;

    public static int mtrl_dialog_background=0x7f0804ef;

    public static int mtrl_dropdown_arrow=0x7f0804f0;

    public static int mtrl_ic_arrow_drop_down=0x7f0804f1;

    public static int mtrl_ic_arrow_drop_up=0x7f0804f2;

    public static int mtrl_ic_cancel=0x7f0804f3;

    public static int mtrl_ic_check_mark=0x7f0804f4;

    public static int mtrl_ic_checkbox_checked=0x7f0804f5;

    public static int mtrl_ic_checkbox_unchecked=0x7f0804f6;

    public static int mtrl_ic_error=0x7f0804f7;

    public static int mtrl_ic_indeterminate=0x7f0804f8;

    public static int mtrl_navigation_bar_item_background=0x7f0804f9;

    public static int mtrl_popupmenu_background=0x7f0804fa;

    public static int mtrl_popupmenu_background_overlay=0x7f0804fb;

    public static int mtrl_switch_thumb=0x7f0804fc;

    public static int mtrl_switch_thumb_checked=0x7f0804fd;

    public static int mtrl_switch_thumb_checked_pressed=0x7f0804fe;

    public static int mtrl_switch_thumb_checked_unchecked=0x7f0804ff;

    public static int mtrl_switch_thumb_pressed=0x7f080500;

    public static int mtrl_switch_thumb_pressed_checked=0x7f080501;

    public static int mtrl_switch_thumb_pressed_unchecked=0x7f080502;

    public static int mtrl_switch_thumb_unchecked=0x7f080503;

    public static int mtrl_switch_thumb_unchecked_checked=0x7f080504;

    public static int mtrl_switch_thumb_unchecked_pressed=0x7f080505;

    public static int mtrl_switch_track=0x7f080506;

    public static int mtrl_switch_track_decoration=0x7f080507;

    public static int mtrl_tabs_default_indicator=0x7f080508;

    public static int navigation_empty_icon=0x7f080509;

    public static int notification_action_background=0x7f08050a;

    public static int notification_bg=0x7f08050b;

    public static int notification_bg_low=0x7f08050c;

    public static int notification_bg_low_normal=0x7f08050d;

    public static int notification_bg_low_pressed=0x7f08050e;

    public static int notification_bg_normal=0x7f08050f;

    public static int notification_bg_normal_pressed=0x7f080510;

    public static int notification_icon_background=0x7f080511;

    /**
     * The index goes from 0x0511 to 0x0513, skipping 0x0512. Even a run that looks dense is not
     * guaranteed to be gap-free.
     */
    public static int notification_template_icon_bg=0x7f080513;

    public static int notification_template_icon_low_bg=0x7f080514;

    public static int notification_tile_bg=0x7f080515;

    public static int notify_panel_notification_icon_bg=0x7f080516;

    /**
     * Entry 0x05fa follows 0x0516, and the next listed value is 0x061c.
     */
    public static int test_level_drawable=0x7f0805fa;

    public static int tooltip_frame_dark=0x7f08061c;

    public static int tooltip_frame_light=0x7f08061d;

    /**
     * The private constructor keeps this class a holder of IDs only; it is never instantiated.
     */
    private drawable() {
    }
  }
}
