/*
 * Holds a fixed table of named int constants, one per entry, with no methods and no per-instance
 * state, so callers read each value straight off the class as Dimens.name. Most fields get their
 * value as a literal on the line that declares them, which makes them compile-time constant
 * variables. A smaller set is declared blank and filled in by the static initializer at the end of
 * the class. Read in declaration order, the names run in ascending character-code order and the
 * values rise with them, and the static-block values fit into the gaps between their neighbours.
 */
package app.resources;

/**
 * Final so it cannot be subclassed, and since every member is static no instance is needed to read
 * a value. Adding an entry means choosing a value no other field uses, because nothing in the
 * class checks for collisions.
 */
public final class Dimens {
	/**
	 * Fields given a literal here are constant variables, so javac copies the number into every
	 * class that reads them. Changing one of these values only reaches callers once those callers
	 * are recompiled, and reading such a field does not trigger initialization of Dimens. The abc_
	 * run from here to abc_text_size_title_material_toolbar is contiguous: 78 fields take
	 * 2131165844 through 2131165921, one step per line.
	 */
	public static final int abc_action_bar_content_inset_material = 2131165844;
	public static final int abc_action_bar_content_inset_with_nav = 2131165845;
	public static final int abc_action_bar_default_height_material = 2131165846;
	public static final int abc_action_bar_default_padding_end_material = 2131165847;
	public static final int abc_action_bar_default_padding_start_material = 2131165848;
	public static final int abc_action_bar_elevation_material = 2131165849;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131165850;
	public static final int abc_action_bar_overflow_padding_end_material = 2131165851;
	public static final int abc_action_bar_overflow_padding_start_material = 2131165852;
	public static final int abc_action_bar_stacked_max_height = 2131165853;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131165855;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131165856;
	public static final int abc_action_button_min_height_material = 2131165857;
	public static final int abc_action_button_min_width_material = 2131165858;
	public static final int abc_action_button_min_width_overflow_material = 2131165859;
	public static final int abc_alert_dialog_button_bar_height = 2131165860;
	public static final int abc_alert_dialog_button_dimen = 2131165861;
	public static final int abc_button_inset_horizontal_material = 2131165862;
	public static final int abc_button_inset_vertical_material = 2131165863;
	public static final int abc_button_padding_horizontal_material = 2131165864;
	public static final int abc_button_padding_vertical_material = 2131165865;
	public static final int abc_cascading_menus_min_smallest_width = 2131165866;
	public static final int abc_config_prefDialogWidth = 2131165867;
	public static final int abc_control_corner_material = 2131165868;
	public static final int abc_control_inset_material = 2131165869;
	public static final int abc_control_padding_material = 2131165870;
	public static final int abc_dialog_corner_radius_material = 2131165871;
	public static final int abc_dialog_fixed_height_major = 2131165872;
	public static final int abc_dialog_fixed_height_minor = 2131165873;
	public static final int abc_dialog_fixed_width_major = 2131165874;
	public static final int abc_dialog_fixed_width_minor = 2131165875;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131165876;
	public static final int abc_dialog_list_padding_top_no_title = 2131165877;
	public static final int abc_dialog_min_width_major = 2131165878;
	public static final int abc_dialog_min_width_minor = 2131165879;
	public static final int abc_dialog_padding_material = 2131165880;
	public static final int abc_dialog_padding_top_material = 2131165881;
	public static final int abc_dialog_title_divider_material = 2131165882;
	public static final int abc_disabled_alpha_material_dark = 2131165883;
	public static final int abc_disabled_alpha_material_light = 2131165884;
	public static final int abc_dropdownitem_icon_width = 2131165885;
	public static final int abc_dropdownitem_text_padding_left = 2131165886;
	public static final int abc_dropdownitem_text_padding_right = 2131165887;
	public static final int abc_edit_text_inset_bottom_material = 2131165888;
	public static final int abc_edit_text_inset_horizontal_material = 2131165889;
	public static final int abc_edit_text_inset_top_material = 2131165890;
	public static final int abc_floating_window_z = 2131165891;
	public static final int abc_list_item_height_large_material = 2131165892;
	public static final int abc_list_item_height_material = 2131165893;
	public static final int abc_list_item_height_small_material = 2131165894;
	public static final int abc_list_item_padding_horizontal_material = 2131165895;
	public static final int abc_panel_menu_list_width = 2131165896;
	public static final int abc_progress_bar_height_material = 2131165897;
	public static final int abc_search_view_preferred_height = 2131165898;
	public static final int abc_search_view_preferred_width = 2131165899;
	public static final int abc_seekbar_track_background_height_material = 2131165900;
	public static final int abc_seekbar_track_progress_height_material = 2131165901;
	public static final int abc_select_dialog_padding_start_material = 2131165902;
	public static final int abc_switch_padding = 2131165903;
	public static final int abc_text_size_body_1_material = 2131165904;
	public static final int abc_text_size_body_2_material = 2131165905;
	public static final int abc_text_size_button_material = 2131165906;
	public static final int abc_text_size_caption_material = 2131165907;
	public static final int abc_text_size_display_1_material = 2131165908;
	public static final int abc_text_size_display_2_material = 2131165909;
	public static final int abc_text_size_display_3_material = 2131165910;
	public static final int abc_text_size_display_4_material = 2131165911;
	public static final int abc_text_size_headline_material = 2131165912;
	public static final int abc_text_size_large_material = 2131165913;
	public static final int abc_text_size_medium_material = 2131165914;
	public static final int abc_text_size_menu_header_material = 2131165915;
	public static final int abc_text_size_menu_material = 2131165916;
	public static final int abc_text_size_small_material = 2131165917;
	public static final int abc_text_size_subhead_material = 2131165918;
	public static final int abc_text_size_subtitle_material_toolbar = 2131165919;
	public static final int abc_text_size_title_material = 2131165920;
	public static final int abc_text_size_title_material_toolbar = 2131165921;
	/**
	 * Numbering goes from 2131165921 to 2131165923 here and then to 2131165931 on the next line,
	 * so values are unique and increasing but not dense; a field's value cannot be inferred from
	 * its position.
	 */
	public static final int action_bar_size = 2131165923;
	public static final int appcompat_dialog_background_inset = 2131165931;
	/**
	 * The three cardview_ entries are consecutive, 2131166010 to 2131166012, and come well after
	 * appcompat_dialog_background_inset at 2131165931.
	 */
	public static final int cardview_compat_inset_shadow = 2131166010;
	public static final int cardview_default_elevation = 2131166011;
	public static final int cardview_default_radius = 2131166012;
	/**
	 * The compat_ fields run 2131166015 through 2131166021 without a gap, seven values for seven
	 * names.
	 */
	public static final int compat_button_inset_horizontal_material = 2131166015;
	public static final int compat_button_inset_vertical_material = 2131166016;
	public static final int compat_button_padding_horizontal_material = 2131166017;
	public static final int compat_button_padding_vertical_material = 2131166018;
	public static final int compat_control_corner_material = 2131166019;
	public static final int compat_notification_large_icon_max_height = 2131166020;
	public static final int compat_notification_large_icon_max_width = 2131166021;
	/**
	 * The next value after 2131166059 belongs to design_appbar_elevation, 2131166060, which is
	 * assigned in the static block rather than on its own line.
	 */
	public static final int default_dimension = 2131166059;
	/**
	 * A blank final with no initializer: the static block must assign it exactly once, or
	 * compilation fails. Its value is not a constant expression, so it cannot serve as a switch
	 * case label or an annotation element, and the first read from another class initializes
	 * Dimens, which runs the static block.
	 */
	public static final int design_appbar_elevation;
	public static final int design_bottom_navigation_active_item_max_width;
	public static final int design_bottom_navigation_active_item_min_width;
	/**
	 * Literals and blank finals are interleaved through the design_ run; 2131166063 here sits
	 * between 2131166062, given to the name above in the static block, and 2131166064 on the next
	 * line.
	 */
	public static final int design_bottom_navigation_active_text_size = 2131166063;
	public static final int design_bottom_navigation_elevation = 2131166064;
	public static final int design_bottom_navigation_height;
	public static final int design_bottom_navigation_icon_size;
	public static final int design_bottom_navigation_item_max_width;
	public static final int design_bottom_navigation_item_min_width;
	public static final int design_bottom_navigation_margin;
	public static final int design_bottom_navigation_shadow_height;
	public static final int design_bottom_navigation_text_size = 2131166071;
	public static final int design_bottom_sheet_elevation = 2131166072;
	public static final int design_bottom_sheet_modal_elevation = 2131166073;
	/**
	 * Gets 2131166074 from the static block even though both neighbours, 2131166073 and
	 * 2131166075, are literals, so which form a field uses does not follow from its number.
	 */
	public static final int design_bottom_sheet_peek_height_min;
	public static final int design_fab_border_width = 2131166075;
	public static final int design_fab_elevation = 2131166076;
	public static final int design_fab_image_size = 2131166077;
	/**
	 * These two fab size names take 2131166078 and 2131166079 in the static block, closing the gap
	 * between 2131166077 above and 2131166080 below.
	 */
	public static final int design_fab_size_mini;
	public static final int design_fab_size_normal;
	public static final int design_fab_translation_z_hovered_focused = 2131166080;
	public static final int design_fab_translation_z_pressed = 2131166081;
	public static final int design_navigation_elevation = 2131166082;
	public static final int design_navigation_icon_padding = 2131166083;
	public static final int design_navigation_icon_size;
	public static final int design_navigation_item_horizontal_padding = 2131166085;
	public static final int design_navigation_item_icon_padding = 2131166086;
	public static final int design_navigation_max_width = 2131166087;
	public static final int design_navigation_padding_bottom = 2131166088;
	public static final int design_navigation_separator_vertical_padding;
	public static final int design_snackbar_action_inline_max_width = 2131166090;
	public static final int design_snackbar_action_text_color_alpha = 2131166091;
	public static final int design_snackbar_background_corner_radius = 2131166092;
	public static final int design_snackbar_elevation = 2131166093;
	public static final int design_snackbar_extra_spacing_horizontal = 2131166094;
	public static final int design_snackbar_max_width = 2131166095;
	public static final int design_snackbar_min_width = 2131166096;
	public static final int design_snackbar_padding_horizontal = 2131166097;
	/**
	 * Both snackbar vertical padding names get their values, 2131166098 and 2131166099, in the
	 * static block, while the surrounding snackbar entries are literals.
	 */
	public static final int design_snackbar_padding_vertical;
	public static final int design_snackbar_padding_vertical_2lines;
	public static final int design_snackbar_text_size = 2131166100;
	public static final int design_tab_max_width = 2131166101;
	public static final int design_tab_scrollable_min_width = 2131166102;
	public static final int design_tab_text_size = 2131166103;
	public static final int design_tab_text_size_2line = 2131166104;
	public static final int design_textinput_caption_translate_y;
	/**
	 * Numbering jumps from the highest design_ value, 2131166105, to 2131166187 here.
	 */
	public static final int disabled_alpha_material_dark = 2131166187;
	public static final int disabled_alpha_material_light = 2131166188;
	/**
	 * The three fastscroll_ values are consecutive, 2131166214 through 2131166216.
	 */
	public static final int fastscroll_default_thickness = 2131166214;
	public static final int fastscroll_margin = 2131166215;
	public static final int fastscroll_minimum_range = 2131166216;
	/**
	 * The highlight_ and hint_ names share one unbroken run, 2131166220 to 2131166226, because
	 * hint_ follows highlight_ in name order.
	 */
	public static final int highlight_alpha_material_colored = 2131166220;
	public static final int highlight_alpha_material_dark = 2131166221;
	public static final int highlight_alpha_material_light = 2131166222;
	public static final int hint_alpha_material_dark = 2131166223;
	public static final int hint_alpha_material_light = 2131166224;
	public static final int hint_pressed_alpha_material_dark = 2131166225;
	public static final int hint_pressed_alpha_material_light = 2131166226;
	/**
	 * The three item_touch_helper_ entries take 2131166243 through 2131166245.
	 */
	public static final int item_touch_helper_max_drag_scroll_per_frame = 2131166243;
	public static final int item_touch_helper_swipe_escape_max_velocity = 2131166244;
	public static final int item_touch_helper_swipe_escape_velocity = 2131166245;
	/**
	 * The five material_ entries take 2131166265 through 2131166269 in name order.
	 */
	public static final int material_emphasis_disabled = 2131166265;
	public static final int material_emphasis_high_type = 2131166266;
	public static final int material_emphasis_medium = 2131166267;
	public static final int material_text_view_test_line_height = 2131166268;
	public static final int material_text_view_test_line_height_override = 2131166269;
	/**
	 * The mtrl_ block starts here at 2131166272 and, counting both literals and static-block
	 * values, runs without a break to mtrl_toolbar_default_height at 2131166433: 162 names take
	 * 162 consecutive values.
	 */
	public static final int mtrl_alert_dialog_background_inset_bottom = 2131166272;
	public static final int mtrl_alert_dialog_background_inset_end = 2131166273;
	public static final int mtrl_alert_dialog_background_inset_start = 2131166274;
	public static final int mtrl_alert_dialog_background_inset_top = 2131166275;
	public static final int mtrl_alert_dialog_picker_background_inset = 2131166276;
	/**
	 * Five of the six mtrl_badge_ fields are blank finals, assigned 2131166277 through 2131166280
	 * and 2131166282; mtrl_badge_text_size is the only literal among them, at 2131166281.
	 */
	public static final int mtrl_badge_horizontal_edge_offset;
	public static final int mtrl_badge_long_text_horizontal_padding;
	public static final int mtrl_badge_radius;
	public static final int mtrl_badge_text_horizontal_edge_offset;
	public static final int mtrl_badge_text_size = 2131166281;
	public static final int mtrl_badge_with_text_radius;
	/**
	 * Names sort by character code, so "fabOffsetEndMode" comes before "fab_bottom_margin" because
	 * uppercase O precedes the underscore. That puts this field at 2131166283 and the static-block
	 * field below it at 2131166284.
	 */
	public static final int mtrl_bottomappbar_fabOffsetEndMode = 2131166283;
	public static final int mtrl_bottomappbar_fab_bottom_margin;
	public static final int mtrl_bottomappbar_fab_cradle_margin = 2131166285;
	public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 2131166286;
	public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 2131166287;
	public static final int mtrl_bottomappbar_height = 2131166288;
	/**
	 * The 22 mtrl_btn_ fields are consecutive literals, 2131166289 through 2131166310. Each value
	 * is written out on its own line, so adding or removing one field never renumbers the others.
	 */
	public static final int mtrl_btn_corner_radius = 2131166289;
	public static final int mtrl_btn_dialog_btn_min_width = 2131166290;
	public static final int mtrl_btn_disabled_elevation = 2131166291;
	public static final int mtrl_btn_disabled_z = 2131166292;
	public static final int mtrl_btn_elevation = 2131166293;
	public static final int mtrl_btn_focused_z = 2131166294;
	public static final int mtrl_btn_hovered_z = 2131166295;
	public static final int mtrl_btn_icon_btn_padding_left = 2131166296;
	public static final int mtrl_btn_icon_padding = 2131166297;
	public static final int mtrl_btn_inset = 2131166298;
	public static final int mtrl_btn_letter_spacing = 2131166299;
	public static final int mtrl_btn_padding_bottom = 2131166300;
	public static final int mtrl_btn_padding_left = 2131166301;
	public static final int mtrl_btn_padding_right = 2131166302;
	public static final int mtrl_btn_padding_top = 2131166303;
	public static final int mtrl_btn_pressed_z = 2131166304;
	public static final int mtrl_btn_stroke_size = 2131166305;
	public static final int mtrl_btn_text_btn_icon_padding = 2131166306;
	public static final int mtrl_btn_text_btn_padding_left = 2131166307;
	public static final int mtrl_btn_text_btn_padding_right = 2131166308;
	public static final int mtrl_btn_text_size = 2131166309;
	public static final int mtrl_btn_z = 2131166310;
	/**
	 * The mtrl_calendar_ names mix both forms the most: of their 41 values, 2131166311 through
	 * 2131166351, twelve are blank finals assigned in the static block.
	 */
	public static final int mtrl_calendar_action_height = 2131166311;
	public static final int mtrl_calendar_action_padding = 2131166312;
	/**
	 * Bottom and content padding get 2131166313 and 2131166314 in the static block, right after
	 * the literal 2131166312 above.
	 */
	public static final int mtrl_calendar_bottom_padding;
	public static final int mtrl_calendar_content_padding;
	public static final int mtrl_calendar_day_corner = 2131166315;
	public static final int mtrl_calendar_day_height;
	public static final int mtrl_calendar_day_horizontal_padding = 2131166317;
	public static final int mtrl_calendar_day_today_stroke = 2131166318;
	public static final int mtrl_calendar_day_vertical_padding = 2131166319;
	public static final int mtrl_calendar_day_width;
	public static final int mtrl_calendar_days_of_week_height;
	public static final int mtrl_calendar_dialog_background_inset;
	public static final int mtrl_calendar_header_content_padding = 2131166323;
	public static final int mtrl_calendar_header_content_padding_fullscreen = 2131166324;
	public static final int mtrl_calendar_header_divider_thickness = 2131166325;
	public static final int mtrl_calendar_header_height = 2131166326;
	public static final int mtrl_calendar_header_height_fullscreen = 2131166327;
	public static final int mtrl_calendar_header_selection_line_height = 2131166328;
	public static final int mtrl_calendar_header_text_padding = 2131166329;
	public static final int mtrl_calendar_header_toggle_margin_bottom = 2131166330;
	public static final int mtrl_calendar_header_toggle_margin_top = 2131166331;
	public static final int mtrl_calendar_landscape_header_width = 2131166332;
	/**
	 * The six names from here down get 2131166333 through 2131166338 in the static block, in the
	 * same order they are declared.
	 */
	public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis;
	public static final int mtrl_calendar_month_horizontal_padding;
	public static final int mtrl_calendar_month_vertical_padding;
	public static final int mtrl_calendar_navigation_bottom_padding;
	public static final int mtrl_calendar_navigation_height;
	public static final int mtrl_calendar_navigation_top_padding;
	/**
	 * Literal numbering resumes at 2131166339, right after the last static-block calendar value.
	 */
	public static final int mtrl_calendar_pre_l_text_clip_padding = 2131166339;
	public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 2131166340;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom = 2131166341;
	public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 2131166342;
	public static final int mtrl_calendar_selection_text_baseline_to_top = 2131166343;
	public static final int mtrl_calendar_text_input_padding_top = 2131166344;
	public static final int mtrl_calendar_title_baseline_to_top = 2131166345;
	public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 2131166346;
	public static final int mtrl_calendar_year_corner = 2131166347;
	public static final int mtrl_calendar_year_height = 2131166348;
	public static final int mtrl_calendar_year_horizontal_padding = 2131166349;
	public static final int mtrl_calendar_year_vertical_padding = 2131166350;
	public static final int mtrl_calendar_year_width = 2131166351;
	/**
	 * Both checked-icon names are blank finals, 2131166352 and 2131166353, ahead of the literal
	 * card values that start at 2131166354.
	 */
	public static final int mtrl_card_checked_icon_margin;
	public static final int mtrl_card_checked_icon_size;
	public static final int mtrl_card_corner_radius = 2131166354;
	public static final int mtrl_card_dragged_z = 2131166355;
	public static final int mtrl_card_elevation = 2131166356;
	public static final int mtrl_card_spacing = 2131166357;
	public static final int mtrl_chip_pressed_translation_z = 2131166358;
	public static final int mtrl_chip_text_size = 2131166359;
	/**
	 * The popup elevation and vertical padding names take 2131166360 and 2131166362 from the
	 * static block, around the literal 2131166361.
	 */
	public static final int mtrl_exposed_dropdown_menu_popup_elevation;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 2131166361;
	public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
	/**
	 * The 17 mtrl_extended_fab_ entries are consecutive literals, 2131166363 through 2131166379.
	 */
	public static final int mtrl_extended_fab_bottom_padding = 2131166363;
	public static final int mtrl_extended_fab_corner_radius = 2131166364;
	public static final int mtrl_extended_fab_disabled_elevation = 2131166365;
	public static final int mtrl_extended_fab_disabled_translation_z = 2131166366;
	public static final int mtrl_extended_fab_elevation = 2131166367;
	public static final int mtrl_extended_fab_end_padding = 2131166368;
	public static final int mtrl_extended_fab_end_padding_icon = 2131166369;
	public static final int mtrl_extended_fab_icon_size = 2131166370;
	public static final int mtrl_extended_fab_icon_text_spacing = 2131166371;
	public static final int mtrl_extended_fab_min_height = 2131166372;
	public static final int mtrl_extended_fab_min_width = 2131166373;
	public static final int mtrl_extended_fab_start_padding = 2131166374;
	public static final int mtrl_extended_fab_start_padding_icon = 2131166375;
	public static final int mtrl_extended_fab_top_padding = 2131166376;
	public static final int mtrl_extended_fab_translation_z_base = 2131166377;
	public static final int mtrl_extended_fab_translation_z_hovered_focused = 2131166378;
	public static final int mtrl_extended_fab_translation_z_pressed = 2131166379;
	public static final int mtrl_fab_elevation = 2131166380;
	/**
	 * The only static-block value among the mtrl_fab_ names, 2131166381, between
	 * mtrl_fab_elevation at 2131166380 and 2131166382 below.
	 */
	public static final int mtrl_fab_min_touch_target;
	public static final int mtrl_fab_translation_z_hovered_focused = 2131166382;
	public static final int mtrl_fab_translation_z_pressed = 2131166383;
	/**
	 * The high ripple names, mtrl_large_touch_target, the low ripple names and
	 * mtrl_min_touch_target_size run 2131166384 through 2131166393 without a gap, interleaved by
	 * name order.
	 */
	public static final int mtrl_high_ripple_default_alpha = 2131166384;
	public static final int mtrl_high_ripple_focused_alpha = 2131166385;
	public static final int mtrl_high_ripple_hovered_alpha = 2131166386;
	public static final int mtrl_high_ripple_pressed_alpha = 2131166387;
	public static final int mtrl_large_touch_target = 2131166388;
	public static final int mtrl_low_ripple_default_alpha = 2131166389;
	public static final int mtrl_low_ripple_focused_alpha = 2131166390;
	public static final int mtrl_low_ripple_hovered_alpha = 2131166391;
	public static final int mtrl_low_ripple_pressed_alpha = 2131166392;
	public static final int mtrl_min_touch_target_size = 2131166393;
	public static final int mtrl_navigation_elevation = 2131166394;
	public static final int mtrl_navigation_item_horizontal_padding = 2131166395;
	public static final int mtrl_navigation_item_icon_padding = 2131166396;
	public static final int mtrl_navigation_item_icon_size = 2131166397;
	public static final int mtrl_navigation_item_shape_horizontal_margin = 2131166398;
	public static final int mtrl_navigation_item_shape_vertical_margin = 2131166399;
	/**
	 * The small component corner size, 2131166402, is set in the static block, directly after the
	 * medium one at 2131166401.
	 */
	public static final int mtrl_shape_corner_size_large_component = 2131166400;
	public static final int mtrl_shape_corner_size_medium_component = 2131166401;
	public static final int mtrl_shape_corner_size_small_component;
	/**
	 * The 17 mtrl_slider_ entries are consecutive literals, 2131166403 through 2131166419.
	 */
	public static final int mtrl_slider_halo_radius = 2131166403;
	public static final int mtrl_slider_label_height = 2131166404;
	public static final int mtrl_slider_label_padding = 2131166405;
	public static final int mtrl_slider_label_radius = 2131166406;
	public static final int mtrl_slider_label_square_side = 2131166407;
	public static final int mtrl_slider_label_text_size = 2131166408;
	public static final int mtrl_slider_label_text_top_offset = 2131166409;
	public static final int mtrl_slider_label_top_offset = 2131166410;
	public static final int mtrl_slider_label_width = 2131166411;
	public static final int mtrl_slider_line_height = 2131166412;
	public static final int mtrl_slider_thumb_elevation = 2131166413;
	public static final int mtrl_slider_thumb_radius = 2131166414;
	public static final int mtrl_slider_track_side_padding = 2131166415;
	public static final int mtrl_slider_track_top = 2131166416;
	public static final int mtrl_slider_track_top_label = 2131166417;
	public static final int mtrl_slider_widget_height = 2131166418;
	public static final int mtrl_slider_widget_height_label = 2131166419;
	public static final int mtrl_snackbar_action_text_color_alpha = 2131166420;
	/**
	 * Gets 2131166421 in the static block, between the literal snackbar values 2131166420 and
	 * 2131166422.
	 */
	public static final int mtrl_snackbar_background_corner_radius;
	public static final int mtrl_snackbar_background_overlay_color_alpha = 2131166422;
	public static final int mtrl_snackbar_margin = 2131166423;
	public static final int mtrl_switch_thumb_elevation = 2131166424;
	public static final int mtrl_textinput_box_corner_radius_medium = 2131166425;
	public static final int mtrl_textinput_box_corner_radius_small = 2131166426;
	/**
	 * These three textinput names take 2131166427 through 2131166429 in the static block, between
	 * 2131166426 above and 2131166430 below.
	 */
	public static final int mtrl_textinput_box_label_cutout_padding;
	public static final int mtrl_textinput_box_stroke_width_default;
	public static final int mtrl_textinput_box_stroke_width_focused;
	public static final int mtrl_textinput_end_icon_margin_start = 2131166430;
	public static final int mtrl_textinput_outline_box_expanded_padding = 2131166431;
	public static final int mtrl_textinput_start_icon_margin_end = 2131166432;
	/**
	 * Closes the mtrl_ run at 2131166433; the next value, on notification_action_icon_size, is
	 * 2131166436.
	 */
	public static final int mtrl_toolbar_default_height = 2131166433;
	/**
	 * The fifteen notification_ entries are consecutive literals, 2131166436 through 2131166450.
	 */
	public static final int notification_action_icon_size = 2131166436;
	public static final int notification_action_text_size = 2131166437;
	public static final int notification_big_circle_margin = 2131166438;
	public static final int notification_content_margin_start = 2131166439;
	public static final int notification_large_icon_height = 2131166440;
	public static final int notification_large_icon_width = 2131166441;
	public static final int notification_main_column_padding_top = 2131166442;
	public static final int notification_media_narrow_margin = 2131166443;
	public static final int notification_right_icon_size = 2131166444;
	public static final int notification_right_side_padding_top = 2131166445;
	public static final int notification_small_icon_background_padding = 2131166446;
	public static final int notification_small_icon_size_as_large = 2131166447;
	public static final int notification_subtext_size = 2131166448;
	public static final int notification_top_pad = 2131166449;
	public static final int notification_top_pad_large_text = 2131166450;
	/**
	 * A plain literal like its neighbours, 2131166575. It comes after the notification_ names
	 * because "t" sorts after "n", and before tooltip_ because "e" sorts before "o".
	 */
	public static final int test_mtrl_calendar_day_cornerSize = 2131166575;
	/**
	 * The eight tooltip_ values, 2131166615 through 2131166622, are the largest in the class.
	 * Every value here is positive and below Integer.MAX_VALUE, 2147483647.
	 */
	public static final int tooltip_corner_radius = 2131166615;
	public static final int tooltip_horizontal_padding = 2131166616;
	public static final int tooltip_margin = 2131166617;
	public static final int tooltip_precise_anchor_extra_offset = 2131166618;
	public static final int tooltip_precise_anchor_threshold = 2131166619;
	public static final int tooltip_vertical_padding = 2131166620;
	public static final int tooltip_y_offset_non_touch = 2131166621;
	public static final int tooltip_y_offset_touch = 2131166622;

	static {
		// The static initializer runs once, when Dimens is initialized, and assigns the blank
		// finals declared above. Java requires each one to be assigned exactly once here, so
		// dropping a line or repeating one is a compile error. A read of any of these fields from
		// another class triggers class initialization, which runs this block.
		design_appbar_elevation = 2131166060;
		design_bottom_navigation_active_item_max_width = 2131166061;
		design_bottom_navigation_active_item_min_width = 2131166062;
		design_bottom_navigation_height = 2131166065;
		design_bottom_navigation_icon_size = 2131166066;
		design_bottom_navigation_item_max_width = 2131166067;
		design_bottom_navigation_item_min_width = 2131166068;
		design_bottom_navigation_margin = 2131166069;
		design_bottom_navigation_shadow_height = 2131166070;
		design_bottom_sheet_peek_height_min = 2131166074;
		design_fab_size_mini = 2131166078;
		design_fab_size_normal = 2131166079;
		design_navigation_icon_size = 2131166084;
		design_navigation_separator_vertical_padding = 2131166089;
		design_snackbar_padding_vertical = 2131166098;
		design_snackbar_padding_vertical_2lines = 2131166099;
		// The last design_ assignment, 2131166105, which is also the highest design_ value
		// anywhere in the class.
		design_textinput_caption_translate_y = 2131166105;
		// Assignments follow declaration order, so values rise line by line, from 2131166060 at
		// the top to 2131166429 at the end; a new blank final keeps that order by going between
		// the neighbours whose values bracket it.
		mtrl_badge_horizontal_edge_offset = 2131166277;
		mtrl_badge_long_text_horizontal_padding = 2131166278;
		mtrl_badge_radius = 2131166279;
		mtrl_badge_text_horizontal_edge_offset = 2131166280;
		mtrl_badge_with_text_radius = 2131166282;
		mtrl_bottomappbar_fab_bottom_margin = 2131166284;
		// 2131166313 and 2131166314 follow the literal 2131166312 on mtrl_calendar_action_padding
		// and come before the literal 2131166315 on mtrl_calendar_day_corner.
		mtrl_calendar_bottom_padding = 2131166313;
		mtrl_calendar_content_padding = 2131166314;
		mtrl_calendar_day_height = 2131166316;
		mtrl_calendar_day_width = 2131166320;
		mtrl_calendar_days_of_week_height = 2131166321;
		mtrl_calendar_dialog_background_inset = 2131166322;
		mtrl_calendar_maximum_default_fullscreen_minor_axis = 2131166333;
		mtrl_calendar_month_horizontal_padding = 2131166334;
		mtrl_calendar_month_vertical_padding = 2131166335;
		mtrl_calendar_navigation_bottom_padding = 2131166336;
		mtrl_calendar_navigation_height = 2131166337;
		mtrl_calendar_navigation_top_padding = 2131166338;
		mtrl_card_checked_icon_margin = 2131166352;
		mtrl_card_checked_icon_size = 2131166353;
		mtrl_exposed_dropdown_menu_popup_elevation = 2131166360;
		mtrl_exposed_dropdown_menu_popup_vertical_padding = 2131166362;
		// Fills 2131166381, between mtrl_fab_elevation at 2131166380 and
		// mtrl_fab_translation_z_hovered_focused at 2131166382.
		mtrl_fab_min_touch_target = 2131166381;
		mtrl_shape_corner_size_small_component = 2131166402;
		mtrl_snackbar_background_corner_radius = 2131166421;
		mtrl_textinput_box_label_cutout_padding = 2131166427;
		mtrl_textinput_box_stroke_width_default = 2131166428;
		// With this line all 45 blank finals declared above have their values, and the block ends
		// at the highest static-block value, 2131166429.
		mtrl_textinput_box_stroke_width_focused = 2131166429;
	}
}
