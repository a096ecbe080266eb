/*
 * Maps dimension resource names used by the design system to integer identifiers, one public
 * static int per name, for code that passes them to Android's Resources lookups to get the actual
 * sizes. The class holds no state beyond these fields and has no behaviour. It has two kinds of
 * field. Most are constant variables whose literal value is copied into every class that reads
 * them. The rest are blank finals set once in the static initializer, so callers read them from
 * this class at run time. No two fields share a value, so each identifier names exactly one entry.
 */
package com.melvania.design_system;

/**
 * Being final with a private constructor, the type is only a namespace: callers refer to fields as
 * R$dimen.name and never hold an instance or subclass it.
 */
public final class R$dimen {
    /**
     * Each field with a literal initializer is a compile-time constant. A reference such as
     * R$dimen.abc_action_bar_content_inset_material is compiled into the caller as the literal
     * 2131099649. Changing the value here does not reach callers that were compiled earlier.
     * Because the value is inlined, such a read also does not trigger initialization of this
     * class. The value is an identifier, not a size: pass it to a Resources method such as
     * getDimensionPixelSize to obtain pixels.
     */
    public static final int abc_action_bar_content_inset_material = 2131099649;
    public static final int abc_action_bar_content_inset_with_nav = 2131099650;
    public static final int abc_action_bar_default_height_material = 2131099651;
    public static final int abc_action_bar_default_padding_end_material = 2131099652;
    public static final int abc_action_bar_default_padding_start_material = 2131099653;
    public static final int abc_action_bar_elevation_material = 2131099654;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099655;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099656;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099657;
    public static final int abc_action_bar_stacked_max_height = 2131099658;
    public static final int abc_action_bar_stacked_tab_max_width = 2131099659;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
    public static final int abc_action_button_min_height_material = 2131099662;
    public static final int abc_action_button_min_width_material = 2131099663;
    public static final int abc_action_button_min_width_overflow_material = 2131099664;
    /**
     * Values in this literal list rise strictly from top to bottom, from 2131099649 here to
     * 2131100139 at the last tooltip entry. That ordering is why no two of them collide. A new
     * entry must keep its value distinct from every other field, or two names would resolve to the
     * same resource.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131099665;
    public static final int abc_alert_dialog_button_dimen = 2131099666;
    public static final int abc_button_inset_horizontal_material = 2131099667;
    public static final int abc_button_inset_vertical_material = 2131099668;
    public static final int abc_button_padding_horizontal_material = 2131099669;
    public static final int abc_button_padding_vertical_material = 2131099670;
    public static final int abc_cascading_menus_min_smallest_width = 2131099671;
    public static final int abc_config_prefDialogWidth = 2131099672;
    public static final int abc_control_corner_material = 2131099673;
    public static final int abc_control_inset_material = 2131099674;
    public static final int abc_control_padding_material = 2131099675;
    public static final int abc_dialog_corner_radius_material = 2131099676;
    public static final int abc_dialog_fixed_height_major = 2131099677;
    public static final int abc_dialog_fixed_height_minor = 2131099678;
    public static final int abc_dialog_fixed_width_major = 2131099679;
    public static final int abc_dialog_fixed_width_minor = 2131099680;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099681;
    public static final int abc_dialog_list_padding_top_no_title = 2131099682;
    public static final int abc_dialog_min_width_major = 2131099683;
    public static final int abc_dialog_min_width_minor = 2131099684;
    public static final int abc_dialog_padding_material = 2131099685;
    public static final int abc_dialog_padding_top_material = 2131099686;
    public static final int abc_dialog_title_divider_material = 2131099687;
    /**
     * The field holds only an identifier, so the type returned by the lookup depends on the
     * Resources method the caller uses, not on anything in this class.
     */
    public static final int abc_disabled_alpha_material_dark = 2131099688;
    public static final int abc_disabled_alpha_material_light = 2131099689;
    public static final int abc_dropdownitem_icon_width = 2131099690;
    public static final int abc_dropdownitem_text_padding_left = 2131099691;
    public static final int abc_dropdownitem_text_padding_right = 2131099692;
    public static final int abc_edit_text_inset_bottom_material = 2131099693;
    public static final int abc_edit_text_inset_horizontal_material = 2131099694;
    public static final int abc_edit_text_inset_top_material = 2131099695;
    public static final int abc_floating_window_z = 2131099696;
    public static final int abc_list_item_padding_horizontal_material = 2131099700;
    public static final int abc_panel_menu_list_width = 2131099701;
    public static final int abc_progress_bar_height_material = 2131099702;
    public static final int abc_search_view_preferred_height = 2131099703;
    public static final int abc_search_view_preferred_width = 2131099704;
    public static final int abc_seekbar_track_background_height_material = 2131099705;
    public static final int abc_seekbar_track_progress_height_material = 2131099706;
    public static final int abc_select_dialog_padding_start_material = 2131099707;
    public static final int abc_switch_padding = 2131099708;
    public static final int abc_text_size_body_1_material = 2131099709;
    public static final int abc_text_size_body_2_material = 2131099710;
    public static final int abc_text_size_button_material = 2131099711;
    public static final int abc_text_size_caption_material = 2131099712;
    public static final int abc_text_size_display_1_material = 2131099713;
    public static final int abc_text_size_display_2_material = 2131099714;
    public static final int abc_text_size_display_3_material = 2131099715;
    public static final int abc_text_size_display_4_material = 2131099716;
    public static final int abc_text_size_headline_material = 2131099717;
    public static final int abc_text_size_large_material = 2131099718;
    public static final int abc_text_size_medium_material = 2131099719;
    public static final int abc_text_size_menu_header_material = 2131099720;
    public static final int abc_text_size_menu_material = 2131099721;
    public static final int abc_text_size_small_material = 2131099722;
    public static final int abc_text_size_subhead_material = 2131099723;
    public static final int abc_text_size_subtitle_material_toolbar = 2131099724;
    public static final int abc_text_size_title_material = 2131099725;
    public static final int abc_text_size_title_material_toolbar = 2131099726;
    /**
     * Constant ints like this one can serve as case labels in a switch over identifiers. Since all
     * values here are distinct, such a switch has no duplicate labels.
     */
    public static final int badge_height = 2131099731;
    public static final int badge_radius = 2131099732;
    public static final int cardview_compat_inset_shadow = 2131099735;
    public static final int cardview_default_elevation = 2131099736;
    public static final int cardview_default_radius = 2131099737;
    public static final int compat_button_inset_horizontal_material = 2131099738;
    public static final int compat_button_inset_vertical_material = 2131099739;
    public static final int compat_button_padding_horizontal_material = 2131099740;
    public static final int compat_button_padding_vertical_material = 2131099741;
    public static final int compat_control_corner_material = 2131099742;
    public static final int compat_notification_large_icon_max_height = 2131099743;
    public static final int compat_notification_large_icon_max_width = 2131099744;
    public static final int design_appbar_elevation = 2131099746;
    public static final int design_bottom_navigation_active_item_max_width = 2131099747;
    public static final int design_bottom_navigation_active_item_min_width = 2131099748;
    public static final int design_bottom_navigation_active_text_size = 2131099749;
    public static final int design_bottom_navigation_elevation = 2131099750;
    public static final int design_bottom_navigation_height = 2131099751;
    public static final int design_bottom_navigation_icon_size = 2131099752;
    public static final int design_bottom_navigation_item_max_width = 2131099753;
    public static final int design_bottom_navigation_item_min_width = 2131099754;
    public static final int design_bottom_navigation_margin = 2131099755;
    public static final int design_bottom_navigation_shadow_height = 2131099756;
    public static final int design_bottom_navigation_text_size = 2131099757;
    public static final int design_bottom_sheet_modal_elevation = 2131099759;
    public static final int design_bottom_sheet_peek_height_min = 2131099760;
    public static final int design_fab_border_width = 2131099761;
    public static final int design_fab_elevation = 2131099762;
    public static final int design_fab_image_size = 2131099763;
    public static final int design_fab_size_mini = 2131099764;
    public static final int design_fab_size_normal = 2131099765;
    public static final int design_fab_translation_z_hovered_focused = 2131099766;
    public static final int design_fab_translation_z_pressed = 2131099767;
    public static final int design_navigation_elevation = 2131099768;
    public static final int design_navigation_icon_padding = 2131099769;
    public static final int design_navigation_icon_size = 2131099770;
    public static final int design_navigation_item_horizontal_padding = 2131099771;
    public static final int design_navigation_item_icon_padding = 2131099772;
    public static final int design_navigation_max_width = 2131099773;
    public static final int design_navigation_padding_bottom = 2131099774;
    public static final int design_navigation_separator_vertical_padding = 2131099775;
    public static final int design_snackbar_action_inline_max_width = 2131099776;
    public static final int design_snackbar_background_corner_radius = 2131099778;
    public static final int design_snackbar_elevation = 2131099779;
    public static final int design_snackbar_extra_spacing_horizontal = 2131099780;
    public static final int design_snackbar_max_width = 2131099781;
    public static final int design_snackbar_min_width = 2131099782;
    public static final int design_snackbar_padding_horizontal = 2131099783;
    public static final int design_snackbar_padding_vertical = 2131099784;
    public static final int design_snackbar_padding_vertical_2lines = 2131099785;
    public static final int design_snackbar_text_size = 2131099786;
    public static final int design_tab_max_width = 2131099787;
    public static final int design_tab_scrollable_min_width = 2131099788;
    public static final int design_tab_text_size = 2131099789;
    public static final int design_tab_text_size_2line = 2131099790;
    public static final int design_textinput_caption_translate_y = 2131099791;
    public static final int disabled_alpha_material_dark = 2131099792;
    public static final int disabled_alpha_material_light = 2131099793;
    public static final int fastscroll_default_thickness = 2131099795;
    public static final int fastscroll_margin = 2131099796;
    public static final int fastscroll_minimum_range = 2131099797;
    public static final int highlight_alpha_material_colored = 2131099798;
    public static final int highlight_alpha_material_dark = 2131099799;
    public static final int highlight_alpha_material_light = 2131099800;
    public static final int hint_alpha_material_dark = 2131099801;
    public static final int hint_alpha_material_light = 2131099802;
    public static final int hint_pressed_alpha_material_dark = 2131099803;
    public static final int hint_pressed_alpha_material_light = 2131099804;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099867;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131099868;
    public static final int item_touch_helper_swipe_escape_velocity = 2131099869;
    /**
     * Names keep their mixed casing, such as fabOffsetEndMode, because the caller's source refers
     * to the field by this exact identifier; renaming it breaks every reference.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131099902;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 2131099904;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131099905;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131099906;
    public static final int mtrl_bottomappbar_height = 2131099907;
    public static final int mtrl_btn_corner_radius = 2131099908;
    public static final int mtrl_btn_dialog_btn_min_width = 2131099909;
    public static final int mtrl_btn_disabled_elevation = 2131099910;
    public static final int mtrl_btn_disabled_z = 2131099911;
    public static final int mtrl_btn_elevation = 2131099912;
    public static final int mtrl_btn_focused_z = 2131099913;
    public static final int mtrl_btn_hovered_z = 2131099914;
    public static final int mtrl_btn_icon_btn_padding_left = 2131099915;
    public static final int mtrl_btn_icon_padding = 2131099916;
    public static final int mtrl_btn_inset = 2131099917;
    public static final int mtrl_btn_letter_spacing = 2131099918;
    public static final int mtrl_btn_padding_bottom = 2131099919;
    public static final int mtrl_btn_padding_left = 2131099920;
    public static final int mtrl_btn_padding_right = 2131099921;
    public static final int mtrl_btn_padding_top = 2131099922;
    public static final int mtrl_btn_pressed_z = 2131099923;
    public static final int mtrl_btn_stroke_size = 2131099924;
    public static final int mtrl_btn_text_btn_icon_padding = 2131099925;
    public static final int mtrl_btn_text_btn_padding_left = 2131099926;
    public static final int mtrl_btn_text_btn_padding_right = 2131099927;
    public static final int mtrl_btn_text_size = 2131099928;
    public static final int mtrl_btn_z = 2131099929;
    public static final int mtrl_card_elevation = 2131099975;
    public static final int mtrl_card_spacing = 2131099976;
    public static final int mtrl_chip_pressed_translation_z = 2131099977;
    public static final int mtrl_chip_text_size = 2131099978;
    public static final int mtrl_fab_elevation = 2131099999;
    public static final int mtrl_fab_translation_z_hovered_focused = 2131100001;
    public static final int mtrl_fab_translation_z_pressed = 2131100002;
    public static final int mtrl_navigation_elevation = 2131100013;
    public static final int mtrl_navigation_item_horizontal_padding = 2131100014;
    public static final int mtrl_navigation_item_icon_padding = 2131100015;
    public static final int mtrl_snackbar_background_corner_radius = 2131100023;
    public static final int mtrl_snackbar_margin = 2131100025;
    public static final int mtrl_textinput_box_corner_radius_medium = 2131100027;
    public static final int mtrl_textinput_box_corner_radius_small = 2131100028;
    public static final int mtrl_textinput_box_label_cutout_padding = 2131100029;
    public static final int mtrl_textinput_box_stroke_width_default = 2131100030;
    public static final int mtrl_textinput_box_stroke_width_focused = 2131100031;
    public static final int mtrl_textinput_outline_box_expanded_padding = 2131100033;
    public static final int mtrl_toolbar_default_height = 2131100035;
    public static final int navigation_button_close_padding = 2131100036;
    public static final int notification_action_icon_size = 2131100037;
    public static final int notification_action_text_size = 2131100038;
    public static final int notification_big_circle_margin = 2131100039;
    public static final int notification_content_margin_start = 2131100040;
    public static final int notification_large_icon_height = 2131100041;
    public static final int notification_large_icon_width = 2131100042;
    public static final int notification_main_column_padding_top = 2131100043;
    public static final int notification_media_narrow_margin = 2131100044;
    public static final int notification_right_icon_size = 2131100045;
    public static final int notification_right_side_padding_top = 2131100046;
    public static final int notification_small_icon_background_padding = 2131100047;
    public static final int notification_small_icon_size_as_large = 2131100048;
    public static final int notification_subtext_size = 2131100049;
    public static final int notification_top_pad = 2131100050;
    public static final int notification_top_pad_large_text = 2131100051;
    /**
     * The identifiers carry no size information. For example, theme_default_size_double is
     * 2131100112 and theme_default_size is 2131100111. The first is not twice the second, and the
     * gap of one means nothing for layout. The real measurements come only from resolving each
     * identifier.
     */
    public static final int theme_default_big_text = 2131100107;
    public static final int theme_default_button_radius = 2131100108;
    public static final int theme_default_button_text = 2131100109;
    /**
     * Arithmetic on these identifiers, such as scaling theme_default_size to get a larger size,
     * gives a number that names no dimension. Resolve each identifier separately and do any
     * arithmetic on the returned sizes.
     */
    public static final int theme_default_size = 2131100111;
    public static final int theme_default_size_double = 2131100112;
    public static final int theme_default_size_half = 2131100113;
    public static final int theme_default_size_nonuple = 2131100114;
    public static final int theme_default_size_octuple = 2131100115;
    public static final int theme_default_size_quadruple = 2131100116;
    public static final int theme_default_size_quarter = 2131100117;
    public static final int theme_default_size_quintuple = 2131100118;
    public static final int theme_default_size_septuple = 2131100119;
    public static final int theme_default_size_sextuple = 2131100120;
    public static final int theme_default_size_triple = 2131100121;
    public static final int theme_default_text_subtitle = 2131100122;
    public static final int theme_default_text_title = 2131100123;
    public static final int theme_default_very_big_text = 2131100125;
    public static final int theme_medium_text_subtitle = 2131100126;
    public static final int theme_medium_text_title = 2131100127;
    public static final int theme_small_small_text_subtitle = 2131100128;
    public static final int theme_small_text_subtitle = 2131100129;
    public static final int theme_small_text_title = 2131100130;
    public static final int theme_very_small_text_subtitle = 2131100131;
    /**
     * The final literal constants end here. Every field above this point is inlined into callers
     * at compile time; every field below is read from this class when the caller runs.
     */
    public static final int tooltip_corner_radius = 2131100132;
    public static final int tooltip_horizontal_padding = 2131100133;
    public static final int tooltip_margin = 2131100134;
    public static final int tooltip_precise_anchor_extra_offset = 2131100135;
    public static final int tooltip_precise_anchor_threshold = 2131100136;
    public static final int tooltip_vertical_padding = 2131100137;
    public static final int tooltip_y_offset_non_touch = 2131100138;
    public static final int tooltip_y_offset_touch = 2131100139;
    /**
     * These nine fields are blank finals: they have no initializer, so Java requires each to be
     * definitely assigned exactly once in the static block below. Adding a field here without
     * assigning it there, or assigning it twice, is a compile error. Because they are not constant
     * variables, they cannot be used as switch case labels or annotation element values, and
     * reading one first initializes this class.
     */
    public static final int kronos_main_content_margin_top;
    public static final int kronos_main_content_text_size;
    public static final int kronos_sub_content_margin_bottom;
    public static final int kronos_sub_content_text_size;
    public static final int kronos_round_angle_offset;
    public static final int kronos_stroke_size;
    /**
     * These three identifiers sit above the kronos ones in value, 2131100064 to 2131100066 against
     * 2131099877 to 2131099882. Both ranges avoid every literal above, so all fields stay
     * distinct.
     */
    public static final int ride_waiting_kronos_height;
    public static final int ride_waiting_kronos_padding;
    public static final int ride_waiting_kronos_width;

    // Assigned here rather than inline, so they are not compile-time constants
    static {
        // The block runs once, when the class is first initialized, for example when code first
        // reads kronos_stroke_size. Every read after that sees the values assigned here. The
        // assignment order differs from the declaration order, which is harmless because no
        // assignment reads another field.
        kronos_main_content_margin_top = 2131099877;
        kronos_main_content_text_size = 2131099878;
        kronos_round_angle_offset = 2131099879;
        kronos_stroke_size = 2131099880;
        kronos_sub_content_margin_bottom = 2131099881;
        kronos_sub_content_text_size = 2131099882;
        // Callers read these values with a field access at run time, not as copied literals.
        // Changing a number here takes effect in callers without recompiling them, unlike the
        // constants above.
        ride_waiting_kronos_height = 2131100064;
        ride_waiting_kronos_padding = 2131100065;
        ride_waiting_kronos_width = 2131100066;
    }

    /**
     * The private constructor blocks instantiation from outside. The class declares no other
     * constructor, so nothing outside can create an instance, and the final modifier stops
     * subclasses from adding one.
     */
    private R$dimen() {
    }
}
