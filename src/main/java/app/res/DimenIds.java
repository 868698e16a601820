/*
 * Declares a table of named int constants and nothing else: there are no methods, no mutable state
 * and no call order to respect. Every field is public, static, final and initialized with a
 * literal, so each one is a compile-time constant that javac copies into any class that reads it.
 * Changing a value here therefore does not reach already-compiled readers until they are rebuilt.
 * The values are distinct and all lie between 2131165844 and 2131166622, below every value in
 * DrawableIds, so no number here can also name an entry there.
 */
package app.res;

/**
 * Marked final so no subclass can add fields or hide these names; readers reach every member
 * statically through the class name, for example DimenIds.abc_switch_padding.
 */
public final class DimenIds {
	/**
	 * Declaration order does not follow numeric order. This pair, 2131165853 and 2131165854, is
	 * listed ahead of 2131165844, so code that needs the ids sorted must sort them itself rather
	 * than rely on source order.
	 */
	public static final int abc_action_bar_stacked_max_height = 2131165853;
	public static final int abc_action_bar_stacked_tab_max_width = 2131165854;
	/**
	 * 2131165844 is the smallest value in the class. The abc_ entries run without gaps from here
	 * to 2131165921, which is 78 consecutive values: nine up to 2131165852, then the stacked pair
	 * declared above, then 67 more from 2131165855.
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
	/**
	 * This is the only field name in the class with an uppercase letter. Any code that builds or
	 * compares field names as strings must match this mixed spelling exactly.
	 */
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
	/**
	 * The dark and light variants differ by one (2131165883 and 2131165884). Nothing in the class
	 * maps one to the other, so a caller choosing between them must pick the field by name.
	 */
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
	 * The compat_ entries start at 2131166015, which is 94 above the last abc_ value. Adding one
	 * to the final abc_ id therefore does not yield a compat_ id, and the numbering has gaps
	 * between groups.
	 */
	public static final int compat_button_inset_horizontal_material = 2131166015;
	public static final int compat_button_inset_vertical_material = 2131166016;
	public static final int compat_button_padding_horizontal_material = 2131166017;
	public static final int compat_button_padding_vertical_material = 2131166018;
	public static final int compat_control_corner_material = 2131166019;
	public static final int compat_notification_large_icon_max_height = 2131166020;
	public static final int compat_notification_large_icon_max_width = 2131166021;
	/**
	 * This entry sits 166 above the end of the compat_ entries at 2131166021. The alpha entries
	 * that follow occupy 2131166187 to 2131166188, and then 2131166220 to 2131166226 with no
	 * further gaps.
	 */
	public static final int disabled_alpha_material_dark = 2131166187;
	public static final int disabled_alpha_material_light = 2131166188;
	public static final int highlight_alpha_material_colored = 2131166220;
	public static final int highlight_alpha_material_dark = 2131166221;
	public static final int highlight_alpha_material_light = 2131166222;
	public static final int hint_alpha_material_dark = 2131166223;
	public static final int hint_alpha_material_light = 2131166224;
	public static final int hint_pressed_alpha_material_dark = 2131166225;
	public static final int hint_pressed_alpha_material_light = 2131166226;
	/**
	 * The notification_ entries are 15 consecutive values, from 2131166436 through 2131166450.
	 * Java does not reject two constants that share a value, so a field added here by hand with a
	 * chosen number could silently collide with a neighbour.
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
	 * The tooltip_ entries close the class with eight consecutive values. They end at 2131166622,
	 * the largest number in the file.
	 */
	public static final int tooltip_corner_radius = 2131166615;
	public static final int tooltip_horizontal_padding = 2131166616;
	public static final int tooltip_margin = 2131166617;
	public static final int tooltip_precise_anchor_extra_offset = 2131166618;
	public static final int tooltip_precise_anchor_threshold = 2131166619;
	public static final int tooltip_vertical_padding = 2131166620;
	public static final int tooltip_y_offset_non_touch = 2131166621;
	public static final int tooltip_y_offset_touch = 2131166622;
}
