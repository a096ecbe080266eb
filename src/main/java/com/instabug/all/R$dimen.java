/*
 * Holds a flat table of named int constants, one per dimension name, which other code reads as
 * plain static fields. Nothing here computes anything, keeps changing state or needs calls in any
 * order. The numbers are lookup keys, not measurements: a value such as 2131099648 makes no sense
 * as a size, so each one only works as a key that something else resolves to a dimension. Names
 * run in ascending character order, the values rise with them, and no value appears twice, so the
 * table reads like a sorted map from name to key.
 */
package com.instabug.all;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. Every member is a static constant, reached by qualifying it with the
 * class name.
 */
public final class R$dimen {

    /**
     * This empty private constructor replaces the implicit public one, which blocks instantiation
     * from other classes. An instance would carry no data anyway, since every field is static.
     */
    private R$dimen() {}

    /**
     * Each field is a compile-time constant, so javac copies its value into any class that reads
     * it. If a number here changes, every class that uses it must be recompiled, or it keeps the
     * old value. Instabug_text_medium comes first because uppercase letters sort before lowercase
     * ones, and its 2131099648 is the smallest value in the table.
     */
    public static final int Instabug_text_medium                       = 2131099648;
    /**
     * From here the values rise by one per line: 2131099648, 2131099649, 2131099650. To keep the
     * order, a new entry placed by name needs a value between its neighbours that no other field
     * already uses.
     */
    public static final int abc_action_bar_content_inset_material      = 2131099649;
    public static final int abc_action_bar_content_inset_with_nav      = 2131099650;

    /**
     * All the values are distinct constant expressions, so any of them can serve as case labels in
     * one switch. If two fields shared a value, the compiler would reject that switch for
     * duplicate labels.
     */
    public static final int abc_action_bar_default_height_material     = 2131099651;
    public static final int abc_action_bar_default_padding_end_material = 2131099652;
    public static final int abc_action_bar_default_padding_start_material = 2131099653;
    public static final int abc_action_bar_elevation_material          = 2131099654;
    public static final int abc_action_bar_icon_vertical_padding_material = 2131099655;
    public static final int abc_action_bar_overflow_padding_end_material = 2131099656;
    public static final int abc_action_bar_overflow_padding_start_material = 2131099657;
    /**
     * The stacked entries keep the one-step pattern: abc_action_bar_stacked_max_height is
     * 2131099658 and abc_action_bar_stacked_tab_max_width is 2131099659, matching their name
     * order.
     */
    public static final int abc_action_bar_stacked_max_height           = 2131099658;
    public static final int abc_action_bar_stacked_tab_max_width        = 2131099659;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
    public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
    public static final int abc_action_button_min_height_material      = 2131099662;
    public static final int abc_action_button_min_width_material       = 2131099663;
    public static final int abc_action_button_min_width_overflow_material = 2131099664;
    public static final int abc_alert_dialog_button_bar_height          = 2131099665;
    public static final int abc_alert_dialog_button_dimen               = 2131099666;
    public static final int abc_button_inset_horizontal_material        = 2131099667;
    public static final int abc_button_inset_vertical_material          = 2131099668;
    public static final int abc_button_padding_horizontal_material      = 2131099669;
    public static final int abc_button_padding_vertical_material        = 2131099670;
    public static final int abc_cascading_menus_min_smallest_width      = 2131099671;
    public static final int abc_config_prefDialogWidth                  = 2131099672;
    public static final int abc_control_corner_material                 = 2131099673;
    public static final int abc_control_inset_material                  = 2131099674;
    public static final int abc_control_padding_material                = 2131099675;
    /**
     * The step from abc_control_padding_material at 2131099675 to this entry at 2131099677 skips
     * 2131099676. Because the values are not dense, a value cannot be worked out from a name's
     * position in this list.
     */
    public static final int abc_dialog_fixed_height_major               = 2131099677;
    public static final int abc_dialog_fixed_height_minor              = 2131099678;
    public static final int abc_dialog_fixed_width_major                = 2131099679;
    public static final int abc_dialog_fixed_width_minor                = 2131099680;

    /**
     * The blank line above marks no gap in values: abc_dialog_fixed_width_minor is 2131099680 and
     * this entry continues at 2131099681.
     */
    public static final int abc_dialog_list_padding_bottom_no_buttons   = 2131099681;
    public static final int abc_dialog_list_padding_top_no_title        = 2131099682;
    public static final int abc_dialog_min_width_major                  = 2131099683;
    public static final int abc_dialog_min_width_minor                  = 2131099684;
    public static final int abc_dialog_padding_material                 = 2131099685;
    public static final int abc_dialog_padding_top_material             = 2131099686;
    public static final int abc_dialog_title_divider_material           = 2131099687;
    public static final int abc_disabled_alpha_material_dark            = 2131099688;

    public static final int abc_disabled_alpha_material_light           = 2131099689;
    public static final int abc_dropdownitem_icon_width                 = 2131099690;
    public static final int abc_dropdownitem_text_padding_left          = 2131099691;

    public static final int abc_dropdownitem_text_padding_right         = 2131099692;
    public static final int abc_edit_text_inset_bottom_material         = 2131099693;
    public static final int abc_edit_text_inset_horizontal_material     = 2131099694;
    public static final int abc_edit_text_inset_top_material            = 2131099695;
    public static final int abc_floating_window_z                       = 2131099696;

    /**
     * Values jump from 2131099696 for abc_floating_window_z to 2131099700 here, four apart, with
     * no constant in between.
     */
    public static final int abc_list_item_padding_horizontal_material   = 2131099700;

    public static final int abc_panel_menu_list_width                   = 2131099701;

    public static final int abc_progress_bar_height_material            = 2131099702;
    public static final int abc_search_view_preferred_height            = 2131099703;
    public static final int abc_search_view_preferred_width             = 2131099704;
    public static final int abc_seekbar_track_background_height_material = 2131099705;

    public static final int abc_seekbar_track_progress_height_material  = 2131099706;
    public static final int abc_select_dialog_padding_start_material    = 2131099707;
    public static final int abc_switch_padding                          = 2131099708;
    /**
     * Text-size names sort as strings, so body_1, body_2, button, caption and display_1 through
     * display_4 follow one another. Their values run from 2131099709 to 2131099716, one apart.
     */
    public static final int abc_text_size_body_1_material               = 2131099709;

    public static final int abc_text_size_body_2_material               = 2131099710;
    public static final int abc_text_size_button_material               = 2131099711;
    public static final int abc_text_size_caption_material              = 2131099712;

    public static final int abc_text_size_display_1_material            = 2131099713;
    public static final int abc_text_size_display_2_material            = 2131099714;
    public static final int abc_text_size_display_3_material            = 2131099715;
    public static final int abc_text_size_display_4_material            = 2131099716;


    /**
     * The two blank lines above mark no gap either: display_4 is 2131099716 and headline continues
     * at 2131099717. Value order follows name order, not the blank-line grouping.
     */
    public static final int abc_text_size_headline_material             = 2131099717;
    public static final int abc_text_size_large_material               = 2131099718;
    public static final int abc_text_size_medium_material              = 2131099719;
    public static final int abc_text_size_menu_header_material         = 2131099720;
    public static final int abc_text_size_menu_material                = 2131099721;
    public static final int abc_text_size_small_material               = 2131099722;
    public static final int abc_text_size_subhead_material             = 2131099723;
    public static final int abc_text_size_subtitle_material_toolbar    = 2131099724;
    public static final int abc_text_size_title_material               = 2131099725;
    public static final int abc_text_size_title_material_toolbar       = 2131099726;
    /**
     * attachemnt_icon_size, at 2131099730, follows abc_text_size_title_material_toolbar at
     * 2131099726, so there is a gap of four. Any code that reads it must use the name exactly as
     * written here.
     */
    public static final int attachemnt_icon_size                       = 2131099730;
    /**
     * The compat_ entries run from 2131099738 through 2131099742 without a break, and the design_
     * block starts at 2131099746.
     */
    public static final int compat_button_inset_horizontal_material     = 2131099738;
    public static final int compat_button_inset_vertical_material        = 2131099739;
    public static final int compat_button_padding_horizontal_material     = 2131099740;
    public static final int compat_button_padding_vertical_material       = 2131099741;
    public static final int compat_control_corner_material                = 2131099742;

    public static final int design_appbar_elevation = 2131099746;
    public static final int design_bottom_navigation_active_item_max_width = 2131099747;
    /**
     * Between design_bottom_navigation_active_item_max_width at 2131099747 and this entry at
     * 2131099749, the value 2131099748 is not used. There is the same kind of gap before
     * design_bottom_navigation_item_max_width at 2131099753.
     */
    public static final int design_bottom_navigation_active_text_size = 2131099749;
    public static final int design_bottom_navigation_elevation = 2131099750;
    public static final int design_bottom_navigation_height = 2131099751;
    public static final int design_bottom_navigation_item_max_width = 2131099753;
    public static final int design_bottom_navigation_item_min_width = 2131099754;
    public static final int design_bottom_navigation_margin = 2131099755;
    public static final int design_bottom_navigation_shadow_height = 2131099756;
    public static final int design_bottom_navigation_text_size = 2131099757;

    /**
     * design_bottom_navigation_text_size is 2131099757 and this entry is 2131099759, so 2131099758
     * belongs to no field in this table.
     */
    public static final int design_bottom_sheet_modal_elevation = 2131099759;
    public static final int design_bottom_sheet_peek_height_min = 2131099760;
    public static final int design_fab_border_width = 2131099761;
    public static final int design_fab_elevation = 2131099762;
    public static final int design_fab_image_size = 2131099763;
    public static final int design_fab_size_mini = 2131099764;
    public static final int design_fab_size_normal = 2131099765;

    /**
     * After design_fab_size_normal at 2131099765, this entry takes 2131099767, one gap.
     */
    public static final int design_fab_translation_z_pressed = 2131099767;
    public static final int design_navigation_elevation = 2131099768;
    public static final int design_navigation_icon_padding = 2131099769;
    public static final int design_navigation_icon_size = 2131099770;

    /**
     * From design_navigation_icon_size at 2131099770 to this entry at 2131099773, two values are
     * skipped.
     */
    public static final int design_navigation_max_width = 2131099773;
    public static final int design_navigation_padding_bottom = 2131099774;
    public static final int design_navigation_separator_vertical_padding = 2131099775;
    public static final int design_snackbar_action_inline_max_width = 2131099776;

    /**
     * design_snackbar_action_inline_max_width is 2131099776 and this radius entry is 2131099778.
     * From here the snackbar and tab entries rise by one through design_tab_text_size_2line at
     * 2131099790.
     */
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

    /**
     * disabled_alpha_material_dark (2131099792) and disabled_alpha_material_light (2131099793) are
     * adjacent in both name and value. Like the other alpha-named fields, each holds only an int
     * key, not an alpha amount.
     */
    public static final int disabled_alpha_material_dark = 2131099792;

    public static final int disabled_alpha_material_light   = 2131099793;
    /**
     * The fastscroll_ entries take 2131099795 to 2131099797, one step after a gap at 2131099794.
     */
    public static final int fastscroll_default_thickness     = 2131099795;
    public static final int fastscroll_margin                = 2131099796;
    public static final int fastscroll_minimum_range         = 2131099797;

    /**
     * Highlight, hint and hint_pressed entries run without a break from 2131099798 to 2131099804,
     * and the order within each pair is dark before light.
     */
    public static final int highlight_alpha_material_colored     = 2131099798;
    public static final int highlight_alpha_material_dark       = 2131099799;
    public static final int highlight_alpha_material_light      = 2131099800;
    public static final int hint_alpha_material_dark            = 2131099801;
    public static final int hint_alpha_material_light           = 2131099802;
    public static final int hint_pressed_alpha_material_dark    = 2131099803;
    public static final int hint_pressed_alpha_material_light   = 2131099804;
    /**
     * The ib_core_ entries, 2131099805 and 2131099806, lead straight into the ib_fr_ block at
     * 2131099807 with no gap.
     */
    public static final int ib_core_onboarding_margin_sides       = 2131099805;
    public static final int ib_core_prompt_dialog_padding          = 2131099806;

    public static final int ib_fr_add_comment_height = 2131099807;

    public static final int ib_fr_card_padding_left_right = 2131099808;

    public static final int ib_fr_comment_text_size     = 2131099809;

    public static final int ib_fr_details_padding_bottom        = 2131099810;
    public static final int ib_fr_details_padding_top           = 2131099811;
    public static final int ib_fr_details_title_padding_left_right = 2131099812;
    public static final int ib_fr_email_disclaimer_height        = 2131099813;
    public static final int ib_fr_email_disclaimer_top_margin      = 2131099814;

    /**
     * The ib_fr_space_ names sort as text, not by their numeric suffix. The suffixes 12, 16, 2,
     * 20, 24, 36, 4 and 8 take 2131099815 through 2131099822 in that order, so ib_fr_space_2 has a
     * larger value than ib_fr_space_16.
     */
    public static final int ib_fr_space_12  = 2131099815;
    public static final int ib_fr_space_16  = 2131099816;
    public static final int ib_fr_space_2   = 2131099817;
    public static final int ib_fr_space_20  = 2131099818;
    public static final int ib_fr_space_24  = 2131099819;
    public static final int ib_fr_space_36  = 2131099820;
    public static final int ib_fr_space_4   = 2131099821;
    public static final int ib_fr_space_8    = 2131099822;
    public static final int ib_fr_toast_multi_line_padding = 2131099823;
    public static final int ib_fr_toast_single_line_padding = 2131099824;
    public static final int ib_fr_toast_text_size           = 2131099825;
    public static final int ib_fr_user_avatar                 = 2131099826;

    /**
     * The ib_survey_thanks_ entries sort as dialog, subtitle, title and take 2131099827 to
     * 2131099829. The instabug_ block then follows at 2131099830 with no gap.
     */
    public static final int ib_survey_thanks_dialog            = 2131099827;
    public static final int ib_survey_thanks_subtitle           = 2131099828;
    public static final int ib_survey_thanks_title             = 2131099829;
    public static final int instabug_actionbar_height           = 2131099830;
    public static final int instabug_attachment_placeholder_margin = 2131099831;
    public static final int instabug_bottom_sheet_padding     = 2131099832;
    public static final int instabug_button_text_size         = 2131099833;
    public static final int instabug_chat_item_avatar_size   = 2131099834;
    public static final int instabug_container_padding        = 2131099835;
    public static final int instabug_date_text_size          = 2131099836;
    public static final int instabug_dialog_container_padding = 2131099837;
    public static final int instabug_dialog_padding_left_right = 2131099838;
    public static final int instabug_dialog_padding_top_bottom = 2131099839;
    public static final int instabug_fab_actions_spacing      = 2131099840;
    public static final int instabug_fab_circle_icon_size    = 2131099841;
    public static final int instabug_fab_circle_icon_stroke  = 2131099842;

    /**
     * The instabug_fab_ entries climb one by one from 2131099840 to 2131099852. Names sharing a
     * suffix, such as icon_size_mini at 2131099844 and size_mini at 2131099849, are still separate
     * keys with separate values.
     */
    public static final int instabug_fab_distance            = 2131099843;

    public static final int instabug_fab_icon_size_mini      = 2131099844;
    public static final int instabug_fab_icon_size_normal    = 2131099845;

    public static final int instabug_fab_labels_margin       = 2131099846;

    public static final int instabug_fab_shadow_offset       = 2131099847;
    public static final int instabug_fab_shadow_radius        = 2131099848;
    public static final int instabug_fab_size_mini           = 2131099849;
    public static final int instabug_fab_size_normal         = 2131099850;
    public static final int instabug_fab_stroke_width        = 2131099851;
    public static final int instabug_fab_text_size           = 2131099852;
    public static final int instabug_normal_text_size         = 2131099853;
    public static final int instabug_path_view_dimen          = 2131099854;
    public static final int instabug_path_view_margin         = 2131099855;
    public static final int instabug_question_text_size        = 2131099856;
    public static final int instabug_remove_attachment_button_padding = 2131099857;

    /**
     * The remove_attachment entries, button_padding then button_size, are 2131099857 and
     * 2131099858. Under character order, "padding" sorts before "size".
     */
    public static final int instabug_remove_attachment_button_size = 2131099858;
    public static final int instabug_survey_container_padding        = 2131099859;
    public static final int instabug_survey_dialog_padding_left_right = 2131099860;
    public static final int instabug_survey_dialog_padding_top_bottom = 2131099861;

    /**
     * instabug_survey_pager_top_space, 2131099862, sits between the survey dialog entries and the
     * welcome dialog entries because "pager" sorts between "dialog" and "welcome".
     */
    public static final int instabug_survey_pager_top_space         = 2131099862;
    public static final int instabug_survey_welcome_dialog_padding_left_right = 2131099863;
    public static final int instabug_survey_welcome_dialog_padding_top_bottom = 2131099864;

    public static final int instabug_toolbar_button_padding         = 2131099865;
    public static final int instabug_vertical_separator_height       = 2131099866;
    /**
     * The item_touch_helper_ entries hold 2131099867 to 2131099869, ending the run of consecutive
     * values that began at 2131099795.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099867;
    public static final int item_touch_helper_swipe_escape_max_velocity   = 2131099868;

    public static final int item_touch_helper_swipe_escape_velocity       = 2131099869;
    /**
     * This is the largest jump in the table: item_touch_helper_swipe_escape_velocity is 2131099869
     * and notification_action_icon_size is 2131100037, 168 apart. From here the notification_
     * entries rise by one through 2131100051.
     */
    public static final int notification_action_icon_size            = 2131100037;
    public static final int notification_action_text_size            = 2131100038;
    public static final int notification_big_circle_margin           = 2131100039;
    public static final int notification_content_margin_start        = 2131100040;
    public static final int notification_large_icon_height            = 2131100041;
    public static final int notification_large_icon_width            = 2131100042;
    public static final int notification_main_column_padding_top     = 2131100043;
    public static final int notification_media_narrow_margin          = 2131100044;
    public static final int notification_right_icon_size             = 2131100045;

    public static final int notification_right_side_padding_top = 2131100046;
    public static final int notification_small_icon_background_padding = 2131100047;

    public static final int notification_small_icon_size_as_large      = 2131100048;
    public static final int notification_subtext_size                = 2131100049;
    public static final int notification_top_pad                     = 2131100050;
    public static final int notification_top_pad_large_text           = 2131100051;
    /**
     * question_answer_text_height, at 2131100053, skips 2131100052 after
     * notification_top_pad_large_text at 2131100051.
     */
    public static final int question_answer_text_height                = 2131100053;
    /**
     * survey_bottom_pdi_margin opens the survey_ block at 2131100080, 27 above the previous entry.
     * From there the survey_ values rise by one through survey_welcome_title_text_size at
     * 2131100105.
     */
    public static final int survey_bottom_pdi_margin                 = 2131100080;
    public static final int survey_button_height                      = 2131100081;
    public static final int survey_button_margin_top                  = 2131100082;
    public static final int survey_button_text_size                   = 2131100083;
    public static final int survey_edittext_top_margin                 = 2131100084;
    public static final int survey_margin_left_right                  = 2131100085;
    public static final int survey_mcq_list_top_margin                 = 2131100086;
    /**
     * The survey_nps_ entries take 2131100087 to 2131100093. Within them, likely_labels_size comes
     * before likely_top_margin because "l" precedes "t".
     */
    public static final int survey_nps_height                          = 2131100087;
    public static final int survey_nps_likely_labels_size              = 2131100088;
    public static final int survey_nps_likely_top_margin               = 2131100089;

    public static final int survey_nps_selected_rect_size = 2131100090;

    public static final int survey_nps_selection_text_size = 2131100091;

    public static final int survey_nps_text_size = 2131100092;

    public static final int survey_nps_top_margin = 2131100093;

    public static final int survey_question_text_size = 2131100094;

    public static final int survey_question_title = 2131100095;

    public static final int survey_question_top_margin = 2131100096;

    public static final int survey_rate_us_image_height = 2131100097;
    /**
     * survey_rate_us_subTitle_text_size has a capital T but still sorts after image_height and
     * before title_text_size, because the comparison is settled at "s" versus "t". Its value
     * 2131100098 sits between 2131100097 and 2131100099.
     */
    public static final int survey_rate_us_subTitle_text_size = 2131100098;
    public static final int survey_rate_us_title_text_size = 2131100099;

    /**
     * survey_rating_bar_margin_top (2131100100) sorts after the rate_us_ entries because "rati"
     * follows "rate".
     */
    public static final int survey_rating_bar_margin_top = 2131100100;
    public static final int survey_star_margin_top = 2131100101;
    public static final int survey_text_end_margin = 2131100102;
    public static final int survey_welcome_subtitle_text_margin_top = 2131100103;
    public static final int survey_welcome_subtitle_text_size = 2131100104;
    public static final int survey_welcome_title_text_size = 2131100105;
    /**
     * The tooltip_ entries run from 2131100132 to 2131100139 without a break, 27 above
     * survey_welcome_title_text_size.
     */
    public static final int tooltip_corner_radius = 2131100132;
    public static final int tooltip_horizontal_padding = 2131100133;
    public static final int tooltip_margin = 2131100134;
    public static final int tooltip_precise_anchor_extra_offset = 2131100135;
    public static final int tooltip_precise_anchor_threshold = 2131100136;
    public static final int tooltip_vertical_padding = 2131100137;
    public static final int tooltip_y_offset_non_touch = 2131100138;
    /**
     * tooltip_y_offset_touch holds the largest value, 2131100139. That is still 16383508 below
     * Integer.MAX_VALUE of 2147483647, so every constant fits in a signed int without overflow.
     */
    public static final int tooltip_y_offset_touch = 2131100139;

}
