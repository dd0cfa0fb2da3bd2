package com.scwang.smart.refresh.layout.kernel;

/**
 * Resource IDs.
 */
public final class R$anim {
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
    private R$anim() {
    }
}
